/*
 * Links each of 23 layout resources to the binding class built for it, and answers the data
 * binding library's lookups in both directions. getDataBinder turns an R.layout id into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected
 * "layout/<name>_0" string, and then builds the matching BindingImpl. getLayoutId goes the other
 * way, from a tag back to the R.layout id, through InnerLayoutIdLookup. convertBrIdToString turns
 * a binding variable id into its name through InnerBrLookup. All three tables are static and
 * filled once, and the tag strings in the switch must match the keys in InnerLayoutIdLookup
 * character for character.
 */
package com.gw.som.msp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.gw.som.msp.databinding.CellAttachmentBindingImpl;
import com.gw.som.msp.databinding.CellAttachmentUploadBindingImpl;
import com.gw.som.msp.databinding.CellGalleryBindingImpl;
import com.gw.som.msp.databinding.CellOffenderAddressBindingImpl;
import com.gw.som.msp.databinding.CellOffenderBindingImpl;
import com.gw.som.msp.databinding.CellSettingsBindingImpl;
import com.gw.som.msp.databinding.FragmentAttachmentUploadDetailBindingImpl;
import com.gw.som.msp.databinding.FragmentColdCaseDetailBindingImpl;
import com.gw.som.msp.databinding.FragmentContentPageBindingImpl;
import com.gw.som.msp.databinding.FragmentImageDetailBindingImpl;
import com.gw.som.msp.databinding.FragmentIntroBindingImpl;
import com.gw.som.msp.databinding.FragmentNewsDetailHtmlArticleBindingImpl;
import com.gw.som.msp.databinding.FragmentNewsDetailMissingPersonBindingImpl;
import com.gw.som.msp.databinding.FragmentSorAboutBindingImpl;
import com.gw.som.msp.databinding.FragmentSorDetailAddressesBindingImpl;
import com.gw.som.msp.databinding.FragmentSorDetailBindingImpl;
import com.gw.som.msp.databinding.FragmentSorListBindingImpl;
import com.gw.som.msp.databinding.FragmentSorMapBindingImpl;
import com.gw.som.msp.databinding.FragmentSorSearchBindingImpl;
import com.gw.som.msp.databinding.FragmentSubmitTipAttachmentsBindingImpl;
import com.gw.som.msp.databinding.FragmentSubmitTipFormBindingImpl;
import com.gw.som.msp.databinding.FragmentThankATrooperAttachmentsBindingImpl;
import com.gw.som.msp.databinding.FragmentThankATrooperDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookups report "not handled here" with a sentinel: getDataBinder returns null and getLayoutId
 * returns 0, and neither throws for an id or tag it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as an unknown layout; each code must be unique and must have its own
   * case in the getDataBinder switch.
   */
  private static final int LAYOUT_CELLATTACHMENT = 1;

  private static final int LAYOUT_CELLATTACHMENTUPLOAD = 2;

  private static final int LAYOUT_CELLGALLERY = 3;

  private static final int LAYOUT_CELLOFFENDER = 4;

  private static final int LAYOUT_CELLOFFENDERADDRESS = 5;

  private static final int LAYOUT_CELLSETTINGS = 6;

  private static final int LAYOUT_FRAGMENTATTACHMENTUPLOADDETAIL = 7;

  private static final int LAYOUT_FRAGMENTCOLDCASEDETAIL = 8;

  private static final int LAYOUT_FRAGMENTCONTENTPAGE = 9;

  private static final int LAYOUT_FRAGMENTIMAGEDETAIL = 10;

  private static final int LAYOUT_FRAGMENTINTRO = 11;

  private static final int LAYOUT_FRAGMENTNEWSDETAILHTMLARTICLE = 12;

  private static final int LAYOUT_FRAGMENTNEWSDETAILMISSINGPERSON = 13;

  private static final int LAYOUT_FRAGMENTSORABOUT = 14;

  private static final int LAYOUT_FRAGMENTSORDETAIL = 15;

  private static final int LAYOUT_FRAGMENTSORDETAILADDRESSES = 16;

  private static final int LAYOUT_FRAGMENTSORLIST = 17;

  private static final int LAYOUT_FRAGMENTSORMAP = 18;

  private static final int LAYOUT_FRAGMENTSORSEARCH = 19;

  private static final int LAYOUT_FRAGMENTSUBMITTIPATTACHMENTS = 20;

  private static final int LAYOUT_FRAGMENTSUBMITTIPFORM = 21;

  private static final int LAYOUT_FRAGMENTTHANKATROOPERATTACHMENTS = 22;

  private static final int LAYOUT_FRAGMENTTHANKATROOPERDETAILS = 23;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ codes above; the initial capacity of 23
   * equals the number of entries put below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Runs once at class load. Adding a layout takes four matching edits: a new code, a put here,
    // a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.cell_attachment, LAYOUT_CELLATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.cell_attachment_upload, LAYOUT_CELLATTACHMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.cell_gallery, LAYOUT_CELLGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.cell_offender, LAYOUT_CELLOFFENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.cell_offender_address, LAYOUT_CELLOFFENDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.cell_settings, LAYOUT_CELLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_attachment_upload_detail, LAYOUT_FRAGMENTATTACHMENTUPLOADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_cold_case_detail, LAYOUT_FRAGMENTCOLDCASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_content_page, LAYOUT_FRAGMENTCONTENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_image_detail, LAYOUT_FRAGMENTIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_news_detail_html_article, LAYOUT_FRAGMENTNEWSDETAILHTMLARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_news_detail_missing_person, LAYOUT_FRAGMENTNEWSDETAILMISSINGPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_sor_about, LAYOUT_FRAGMENTSORABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_sor_detail, LAYOUT_FRAGMENTSORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_sor_detail_addresses, LAYOUT_FRAGMENTSORDETAILADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_sor_list, LAYOUT_FRAGMENTSORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_sor_map, LAYOUT_FRAGMENTSORMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_sor_search, LAYOUT_FRAGMENTSORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_submit_tip_attachments, LAYOUT_FRAGMENTSUBMITTIPATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_submit_tip_form, LAYOUT_FRAGMENTSUBMITTIPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_thank_a_trooper_attachments, LAYOUT_FRAGMENTTHANKATROOPERATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gw.som.msp.R.layout.fragment_thank_a_trooper_details, LAYOUT_FRAGMENTTHANKATROOPERDETAILS);
  }

  /**
   * Builds the binding for a single root view. An id that is not in the table returns null without
   * reading the view. For a known id, a missing tag throws RuntimeException and a wrong tag throws
   * IllegalArgumentException. For example, R.layout.cell_gallery looks up to 3, the switch takes
   * LAYOUT_CELLGALLERY, and only the tag "layout/cell_gallery_0" yields a CellGalleryBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 here means the key was absent, so the view and its tag are checked only for
    // layouts this mapper owns.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is treated as a hard error rather than a miss, because
      // without the tag the view cannot be checked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CELLATTACHMENT: {
          // equals is called on the string literal, so a tag that is not a String, or is a
          // different string, just fails the match instead of throwing ClassCastException.
          if ("layout/cell_attachment_0".equals(tag)) {
            return new CellAttachmentBindingImpl(bindingComponent, view);
          }
          // Reached when the layout id is known but the view's tag names something else; the
          // received tag is put in the message to show what was found.
          throw new IllegalArgumentException("The tag for cell_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLATTACHMENTUPLOAD: {
          if ("layout/cell_attachment_upload_0".equals(tag)) {
            return new CellAttachmentUploadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_attachment_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGALLERY: {
          if ("layout/cell_gallery_0".equals(tag)) {
            return new CellGalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLOFFENDER: {
          if ("layout/cell_offender_0".equals(tag)) {
            return new CellOffenderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_offender is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLOFFENDERADDRESS: {
          if ("layout/cell_offender_address_0".equals(tag)) {
            return new CellOffenderAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_offender_address is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSETTINGS: {
          if ("layout/cell_settings_0".equals(tag)) {
            return new CellSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTACHMENTUPLOADDETAIL: {
          if ("layout/fragment_attachment_upload_detail_0".equals(tag)) {
            return new FragmentAttachmentUploadDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attachment_upload_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLDCASEDETAIL: {
          if ("layout/fragment_cold_case_detail_0".equals(tag)) {
            return new FragmentColdCaseDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cold_case_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTPAGE: {
          if ("layout/fragment_content_page_0".equals(tag)) {
            return new FragmentContentPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEDETAIL: {
          if ("layout/fragment_image_detail_0".equals(tag)) {
            return new FragmentImageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILHTMLARTICLE: {
          if ("layout/fragment_news_detail_html_article_0".equals(tag)) {
            return new FragmentNewsDetailHtmlArticleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail_html_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILMISSINGPERSON: {
          if ("layout/fragment_news_detail_missing_person_0".equals(tag)) {
            return new FragmentNewsDetailMissingPersonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail_missing_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORABOUT: {
          if ("layout/fragment_sor_about_0".equals(tag)) {
            return new FragmentSorAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sor_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORDETAIL: {
          if ("layout/fragment_sor_detail_0".equals(tag)) {
            return new FragmentSorDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORDETAILADDRESSES: {
          if ("layout/fragment_sor_detail_addresses_0".equals(tag)) {
            return new FragmentSorDetailAddressesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sor_detail_addresses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORLIST: {
          if ("layout/fragment_sor_list_0".equals(tag)) {
            return new FragmentSorListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORMAP: {
          if ("layout/fragment_sor_map_0".equals(tag)) {
            return new FragmentSorMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sor_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORSEARCH: {
          if ("layout/fragment_sor_search_0".equals(tag)) {
            return new FragmentSorSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sor_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBMITTIPATTACHMENTS: {
          if ("layout/fragment_submit_tip_attachments_0".equals(tag)) {
            return new FragmentSubmitTipAttachmentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_tip_attachments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBMITTIPFORM: {
          if ("layout/fragment_submit_tip_form_0".equals(tag)) {
            return new FragmentSubmitTipFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_tip_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKATROOPERATTACHMENTS: {
          if ("layout/fragment_thank_a_trooper_attachments_0".equals(tag)) {
            return new FragmentThankATrooperAttachmentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thank_a_trooper_attachments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKATROOPERDETAILS: {
          if ("layout/fragment_thank_a_trooper_details_0".equals(tag)) {
            return new FragmentThankATrooperDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thank_a_trooper_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case above either
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout that is inflated into several root views. A null or empty array returns
   * null at once. For a known layout, only the tag of the first view is checked and a null tag
   * throws RuntimeException. No branch here builds a binding, so every layout that gets past the
   * checks ends with null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read, and any further views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: it maps a tag such as "layout/fragment_intro_0" back to
   * R.layout.fragment_intro. A null tag or one not in the table returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that a null tag yields 0 directly instead of going through the
    // map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A HashMap miss returns null, so the ternary keeps the Integer from being unboxed when it is
    // null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a local id, for example 10 gives "searchViewModel". Any
   * id without an entry (anything outside 0 to 15) gets null from SparseArray.get rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new one-element list holding a new base adapters mapper, so callers never
   * share the list or the mapper; the capacity of 1 fits that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, Java fills it only the first time
   * convertBrIdToString touches sKeys, not when the outer mapper loads. The capacity of 17 is one
   * more than the 16 entries, which run from 0 to 15.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 maps to "_all", the data binding name that stands for every property together rather
      // than one variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "coldCase");
      sKeys.put(2, "image");
      sKeys.put(3, "address");
      sKeys.put(4, "tipInfo");
      sKeys.put(5, "upload");
      sKeys.put(6, "uploadViewModel");
      sKeys.put(7, "form");
      sKeys.put(8, "tipViewModel");
      sKeys.put(9, "attachment");
      sKeys.put(10, "searchViewModel");
      sKeys.put(11, "offender");
      sKeys.put(12, "page");
      sKeys.put(13, "option");
      sKeys.put(14, "status");
      sKeys.put(15, "info");
    }
  }

  /**
   * Filled lazily on the first getLayoutId call, like InnerBrLookup. Its 23 keys are the same tag
   * strings that getDataBinder compares, each mapped to the R.layout id rather than to the local
   * code.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/cell_attachment_0", com.gw.som.msp.R.layout.cell_attachment);
      sKeys.put("layout/cell_attachment_upload_0", com.gw.som.msp.R.layout.cell_attachment_upload);
      sKeys.put("layout/cell_gallery_0", com.gw.som.msp.R.layout.cell_gallery);
      sKeys.put("layout/cell_offender_0", com.gw.som.msp.R.layout.cell_offender);
      sKeys.put("layout/cell_offender_address_0", com.gw.som.msp.R.layout.cell_offender_address);
      sKeys.put("layout/cell_settings_0", com.gw.som.msp.R.layout.cell_settings);
      sKeys.put("layout/fragment_attachment_upload_detail_0", com.gw.som.msp.R.layout.fragment_attachment_upload_detail);
      sKeys.put("layout/fragment_cold_case_detail_0", com.gw.som.msp.R.layout.fragment_cold_case_detail);
      sKeys.put("layout/fragment_content_page_0", com.gw.som.msp.R.layout.fragment_content_page);
      sKeys.put("layout/fragment_image_detail_0", com.gw.som.msp.R.layout.fragment_image_detail);
      sKeys.put("layout/fragment_intro_0", com.gw.som.msp.R.layout.fragment_intro);
      sKeys.put("layout/fragment_news_detail_html_article_0", com.gw.som.msp.R.layout.fragment_news_detail_html_article);
      sKeys.put("layout/fragment_news_detail_missing_person_0", com.gw.som.msp.R.layout.fragment_news_detail_missing_person);
      sKeys.put("layout/fragment_sor_about_0", com.gw.som.msp.R.layout.fragment_sor_about);
      sKeys.put("layout/fragment_sor_detail_0", com.gw.som.msp.R.layout.fragment_sor_detail);
      sKeys.put("layout/fragment_sor_detail_addresses_0", com.gw.som.msp.R.layout.fragment_sor_detail_addresses);
      sKeys.put("layout/fragment_sor_list_0", com.gw.som.msp.R.layout.fragment_sor_list);
      sKeys.put("layout/fragment_sor_map_0", com.gw.som.msp.R.layout.fragment_sor_map);
      sKeys.put("layout/fragment_sor_search_0", com.gw.som.msp.R.layout.fragment_sor_search);
      sKeys.put("layout/fragment_submit_tip_attachments_0", com.gw.som.msp.R.layout.fragment_submit_tip_attachments);
      sKeys.put("layout/fragment_submit_tip_form_0", com.gw.som.msp.R.layout.fragment_submit_tip_form);
      sKeys.put("layout/fragment_thank_a_trooper_attachments_0", com.gw.som.msp.R.layout.fragment_thank_a_trooper_attachments);
      sKeys.put("layout/fragment_thank_a_trooper_details_0", com.gw.som.msp.R.layout.fragment_thank_a_trooper_details);
    }
  }
}
