package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Places SDK's Place: the fields asked for, carried in a result intent. */
public final class Place implements Parcelable {
  /**
   * Only these three fields exist here, while the Places SDK's Place.Field has many more, such as
   * ADDRESS and PHONE_NUMBER, with matching Place getters.
   */
  public enum Field { ID, NAME, LAT_LNG }

  private final String id;
  private final String name;
  private final LatLng latLng;

  private Place(String id, String name, LatLng latLng) {
    this.id = id;
    this.name = name;
    this.latLng = latLng;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public LatLng getLatLng() {
    return latLng;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(id);
    out.writeString(name);
    out.writeInt(latLng == null ? 0 : 1);
    if (latLng != null) {
      out.writeDouble(latLng.latitude);
      out.writeDouble(latLng.longitude);
    }
  }

  public static final Creator<Place> CREATOR = new Creator<Place>() {
    @Override
    public Place createFromParcel(Parcel in) {
      String id = in.readString();
      String name = in.readString();
      LatLng latLng = in.readInt() == 0 ? null : new LatLng(in.readDouble(), in.readDouble());
      return new Place(id, name, latLng);
    }

    @Override
    public Place[] newArray(int size) {
      return new Place[size];
    }
  };

  public static final class Builder {
    private String id;
    private String name;
    private LatLng latLng;

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setLatLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }

    public Place build() {
      return new Place(id, name, latLng);
    }
  }
}
