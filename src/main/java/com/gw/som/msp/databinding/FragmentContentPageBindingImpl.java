/*
 * Fills the content page from a ContentInfo: a header image, an optional icon and title row, an
 * html article and a row of link buttons. setInfo marks bit 0x1 and requests a rebind.
 * executeBindings copies and clears the dirty bits. When bit 0x1 or 0x4 is set, it reads the
 * info's icon, image, content, html and links, null-checking each level, and writes every view in
 * one batch. setStatus only stores its value and executeBindings never reads it, so a status
 * change alone updates no view. A null info hides the scroll view and shows the progress bar.
 */
package com.gw.som.msp.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gw.som.msp.BR;
import com.gw.som.msp.utility.Bindings;

public class FragmentContentPageBindingImpl extends FragmentContentPageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No untagged views need ids here, so every slot of the bindings array comes from a tagged
        // view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public FragmentContentPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 to 8, match the casts in the private constructor; slots 6 and 7 go to
        // the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentContentPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.webkit.WebView) bindings[6]
            );
        this.linearButtons.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.webViewArticle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views get their null-info state before any setInfo
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 belongs to info and 0x4 is invalidate-all; the 0x5 mask in executeBindings
                // checks both, and nothing in this class sets 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.info == variableId) {
            setInfo((com.gw.som.msp.models.content.ContentInfo) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.gw.som.msp.models.RequestStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.gw.som.msp.models.content.ContentInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 is one half of the 0x5 mask that executeBindings checks before recomputing
            // anything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.gw.som.msp.models.RequestStatus Status) {
        // Only stores the value; unlike setInfo it sets no dirty bit, sends no notification and
        // requests no rebind.
        this.mStatus = Status;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.som.msp.models.content.ContentInfo info = mInfo;
        com.gw.som.msp.models.content.ContentIcon infoIcon = null;
        com.gw.som.msp.models.content.Content infoContent = null;
        java.lang.String infoIconUrl = null;
        int infoLinksEmptyViewGONEViewVISIBLE = 0;
        com.gw.som.msp.models.content.ContentImage infoImage = null;
        boolean infoLinksEmpty = false;
        int infoContentTitleNullViewVISIBLEViewGONE = 0;
        java.lang.String infoImageUrl = null;
        java.lang.String infoHtml = null;
        boolean infoIconNull = false;
        int infoIconNullViewVISIBLEViewGONE = 0;
        java.util.List<com.gw.som.msp.models.content.ContentLink> infoLinks = null;
        java.lang.String infoContentTitle = null;
        int infoJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int infoJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean infoContentTitleNull = false;

        // 0x5 is the info bit (0x1) plus the invalidate-all bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null info every derived reference stays null, so the urls and title are
                // null and the title row and icon are hidden.
                if (info != null) {
                    // read info.icon
                    infoIcon = info.getIcon();
                    // read info.image
                    infoImage = info.getImage();
                    // read info.content
                    infoContent = info.getContent();
                    // read info.html
                    infoHtml = info.getHtml();
                    // read info.links
                    infoLinks = info.getLinks();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(info != null) {
                        // These extra bits record the chosen branch on the local copy only; the
                        // final writes test just the 0x5 mask.
                        dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                                    dirtyFlags |= 0x80L;
                }
            }


                // read (info != null) ? View.VISIBLE : View.GONE
                infoJavaLangObjectNullViewVISIBLEViewGONE = ((info != null) ? (View.VISIBLE) : (View.GONE));
                // read (info != null) ? View.GONE : View.VISIBLE
                infoJavaLangObjectNullViewGONEViewVISIBLE = ((info != null) ? (View.GONE) : (View.VISIBLE));
                // read (infoIcon) != null
                infoIconNull = (infoIcon) != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if(infoIconNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (infoIcon) != null ? infoIcon.url : null
                infoIconUrl = ((infoIconNull) ? (infoIcon.getUrl()) : (null));
                // read (info.image) != null ? info.image.url : null
                infoImageUrl = ((infoImage) != null) ? (infoImage.getUrl()) : (null);
                // read info.content != null ? info.content.title : null
                infoContentTitle = ((infoContent != null) ? (infoContent.getTitle()) : (null));
                // read info.links.empty
                infoLinksEmpty = (infoLinks != null)?(infoLinks.isEmpty()):(false);
                // read (infoIcon) != null ? View.VISIBLE : View.GONE
                infoIconNullViewVISIBLEViewGONE = ((infoIconNull) ? (View.VISIBLE) : (View.GONE));
                // read (info.content.title) != null
                infoContentTitleNull = (infoContentTitle) != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if(infoContentTitleNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(infoLinksEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (info.content.title) != null ? View.VISIBLE : View.GONE
                infoContentTitleNullViewVISIBLEViewGONE = ((infoContentTitleNull) ? (View.VISIBLE) : (View.GONE));
                // read info.links.empty ? View.GONE : View.VISIBLE
                infoLinksEmptyViewGONEViewVISIBLE = ((infoLinksEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // GONE only for a non-null empty links list; see the infoLinksEmpty rule above.
            this.linearButtons.setVisibility(infoLinksEmptyViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(infoJavaLangObjectNullViewVISIBLEViewGONE);
            Bindings.imageUrl(this.mboundView2, infoImageUrl, (Drawable) null);
            this.mboundView3.setVisibility(infoContentTitleNullViewVISIBLEViewGONE);
            // The icon view gets its visibility and then its url, so a missing icon is hidden and
            // given a null url.
            this.mboundView4.setVisibility(infoIconNullViewVISIBLEViewGONE);
            Bindings.imageUrl(this.mboundView4, infoIconUrl, (Drawable) null);
            // Shares the title row's visibility value, so the text view and its row always show or
            // hide together.
            this.mboundView5.setVisibility(infoContentTitleNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoContentTitle);
            // The opposite of the scroll view: VISIBLE only while info is null.
            this.mboundView8.setVisibility(infoJavaLangObjectNullViewGONEViewVISIBLE);
            Bindings.html(this.webViewArticle, infoHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
