/*
 * Binds a single menu entry, a clickable container with an icon, a subtitle and a title, to a
 * DanceMenuView.MenuData. It watches two observable fields of the entry: the icon resource as
 * local field 0 and the icon string as local field 1. Four base dirty bits record what changed:
 * 0x1 the resource, 0x2 the icon string, 0x4 the entry itself, and 0x8 a full rebind.
 * executeBindings takes a snapshot of these bits and updates only the view groups that depend on
 * the set bits. It also adds derived bits along the way, and one of them, 0x200, decides how the
 * title's text size is worked out.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.dance.result.DanceMenuView;

public class DanceMenuViewBindingImpl extends DanceMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView subtitle;
    @NonNull
    private final android.widget.TextView title;
    private long dirtyFlags = -1L;

    public DanceMenuViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is needed: slots 0 to 3 hold the container, icon, subtitle and title, in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DanceMenuViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can register: the resource at 0 and
        // the icon string at 1.
        super(bindingComponent, root, 2
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[2];
        this.subtitle.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes every group test below (0xc, 0xd, 0xe, 0xf), so a full rebind
            // updates every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the danceMenu property, and any other id returns false. The cast needs a
        // MenuData, so a value of any other type throws ClassCastException.
        if (1 == variableId) {
            setDanceMenu((com.ralrotia.orange.dance.result.DanceMenuView.MenuData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDanceMenu(@Nullable com.ralrotia.orange.dance.result.DanceMenuView.MenuData danceMenu) {
        this.menu = danceMenu;
        synchronized (this) {
            // 0x4 marks the entry as replaced, so the name, listener, resource and icon string are
            // all read again.
            dirtyFlags |= 0x4L;
        }
        // Tells property listeners that property 1, danceMenu, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for the resource field, 1 for
        // the icon string.
        switch (localFieldId) {
            case 0 :
                return markIntegerFieldDirty((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return markStringFieldDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean markIntegerFieldDirty(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        // fieldId 0 means the field's whole value changed. Any other id returns false and causes
        // no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x1 feeds the icon group (0xd) and the text-size group (0xf), but not the title or
            // subtitle.
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean markStringFieldDirty(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x2 feeds the subtitle group (0xe) and the text-size group (0xf).
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DanceMenuView.MenuData menu = this.menu;
        int titleVisibility;
        int menuRes;
        boolean menuResIsZero;
        ObservableField<String> menuIconString;
        boolean iconStringIsEmpty;
        int subtitleVisibility;
        View.OnClickListener menuClickListener;
        String menuName;
        int iconVisibility;
        String iconStringGet;

        // 0xf is any base bit. When none is set, every value falls back to its default and only
        // the views below whose group bit is set are touched.
        if ((dirtyFlags & 0xfL) != 0L) {
            // The name and listener are read only when the entry or a full rebind is flagged
            // (0xc).
            if ((dirtyFlags & 0xcL) != 0L) {
                if (menu != null) {
                    menuClickListener = menu.getClickListener();
                    menuName = menu.getName();
                } else {
                    menuClickListener = null;
                    menuName = null;
                }
                // A null name counts as length 0, so a null name and "" both hide the title. A
                // name such as "Salsa" makes it VISIBLE.
                boolean titleIsEmpty = (menuName != null ? menuName.length() : 0) == 0;
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= titleIsEmpty ? 0x800L : 0x400L;
                }
                titleVisibility = titleIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
                menuClickListener = null;
                menuName = null;
            }

            ObservableField<Integer> menuRes1;
            if (menu != null) {
                menuRes1 = menu.getRes();
            } else {
                menuRes1 = null;
            }
            // Ties local field 0 to the current entry's resource field, so changes to that field
            // go to onFieldChange. A null field leaves nothing observed at this slot.
            updateRegistration(0, menuRes1);
            // safeUnbox turns null into 0, so a missing entry or resource value counts as zero.
            menuRes = ViewDataBinding.safeUnbox(menuRes1 != null ? menuRes1.get() : null);
            menuResIsZero = menuRes == 0;
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= menuResIsZero ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                // 0x200 records that the resource is zero. The text-size block below tests it to
                // decide whether the icon string must be read.
                dirtyFlags |= menuResIsZero ? 0x200L : 0x100L;
            }
            // The icon is GONE only when its group is dirty and the resource is 0; the result is
            // applied only under 0xd.
            iconVisibility = (dirtyFlags & 0xdL) != 0L && menuResIsZero ? View.GONE : View.VISIBLE;

            if ((dirtyFlags & 0xeL) != 0L) {
                if (menu != null) {
                    menuIconString = menu.getIconString();
                } else {
                    menuIconString = null;
                }
                // Ties local field 1 to the current entry's icon string field.
                updateRegistration(1, menuIconString);
                if (menuIconString != null) {
                    iconStringGet = menuIconString.get();
                } else {
                    iconStringGet = null;
                }
                // A null string counts as not empty, so the subtitle stays VISIBLE with no text;
                // only "" hides it.
                if (iconStringGet != null) {
                    iconStringIsEmpty = iconStringGet.isEmpty();
                } else {
                    iconStringIsEmpty = false;
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    dirtyFlags |= iconStringIsEmpty ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= iconStringIsEmpty ? 0x2000L : 0x1000L;
                }
                subtitleVisibility = iconStringIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                menuIconString = null;
                iconStringGet = null;
                iconStringIsEmpty = false;
                subtitleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
            menuRes = 0;
            menuResIsZero = false;
            menuIconString = null;
            iconStringGet = null;
            iconStringIsEmpty = false;
            menuClickListener = null;
            menuName = null;
            subtitleVisibility = 0;
            iconVisibility = 0;
        }

        int emptyIconTextSize;
        // The icon string is read again here because the block above reads it only under 0xe. If
        // only 0x1 changed and the resource became 0, it has not been read yet.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (menu != null) {
                menuIconString = menu.getIconString();
            }
            updateRegistration(1, menuIconString);
            if (menuIconString != null) {
                iconStringGet = menuIconString.get();
            }
            if (iconStringGet != null) {
                iconStringIsEmpty = iconStringGet.isEmpty();
            }
            dirtyFlags |= iconStringIsEmpty ? 0x80L : 0x40L;
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= iconStringIsEmpty ? 0x2000L : 0x1000L;
            }
            // For example, with resource 0 and icon string "", the size is 96. With resource 0 and
            // a null or non-empty string, it is 48.
            emptyIconTextSize = iconStringIsEmpty ? 96 : 48;
        } else {
            emptyIconTextSize = 0;
        }
        // the title is shown larger when the menu has neither an icon resource nor icon text
        long textSizeDirty = dirtyFlags & 0xfL;
        // A non-zero resource always gives 48. The 0 result is never applied, because the size is
        // set only when textSizeDirty is non-zero.
        int titleTextSize = textSizeDirty != 0L ? (menuResIsZero ? emptyIconTextSize : 48) : 0;

        // The click listener and title change only when the entry or a full rebind is flagged. A
        // field change alone leaves them as they are.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.container.setOnClickListener(menuClickListener);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.title, menuName);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.icon.setVisibility(iconVisibility);
            // The resource is passed even when it is 0 and the icon is hidden.
            BindingAdapters.setImageRes(this.icon, menuRes);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, iconStringGet);
        }
        if (textSizeDirty != 0L) {
            // Applied on any base bit, because both the resource and the icon string can change
            // the size.
            TextViewBindingAdapter.setTextSize(this.title, titleTextSize);
        }
    }
}
