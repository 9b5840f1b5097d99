/*
 * Binds items to two list cell layouts by setting BR.bean and running the pending bindings. It
 * then reads the result off the inflated views: label text, text colour, and the colour of
 * backgrounds and icons. Colours are read by drawing the drawable into a bitmap and sampling its
 * centre, which depends on native graphics mode actually rasterising. The course tag cell is also
 * checked after its ObservableBoolean changes, to show that the binding follows selection.
 */
package com.ralrotia.orange.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.BR;
import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.singledance.CourseTagData;
import com.ralrotia.orange.share.ShareTargetBean;

import bellenor.cz.course.mvp.MvpCzCourse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** List cells get their item as CellAdapter hands it on (BR.bean) and show its values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListCellBindingTest {
  /**
   * A themed context lets colour and drawable references in the cell layouts resolve under
   * AppTheme.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  private View inflate(int layout) {
    // The FrameLayout parent only supplies layout params, and the returned view is not attached to
    // it.
    return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
  }

  /** The colour in the middle of the drawable, drawn as the view draws it. */
  private static int colorOf(android.graphics.drawable.Drawable drawable) {
    // The drawable is bounded to the full 48x48 bitmap and read at (24, 24), away from the edges
    // where corners or borders could differ.
    Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
    drawable.setBounds(0, 0, 48, 48);
    drawable.draw(new Canvas(bitmap));
    return bitmap.getPixel(24, 24);
  }

  @Test
  public void courseTagCellShowsNameAndFollowsSelection() {
    // The binding is built directly over the inflated root with no DataBindingComponent, the way a
    // cell adapter would wrap it.
    ViewDataBinding binding = new FilterItemBinding(null, inflate(R.layout.course_tag_item));
    // The binding observes this ObservableBoolean, so set() marks the binding dirty and the next
    // executePendingBindings applies the change.
    ObservableBoolean selected = new ObservableBoolean(false);
    CourseTagData tag = new CourseTagData("Jazz", 0,
        MvpCzCourse.CategoryCourseType.InvalidCategoryCourseType, 0, selected, "");

    binding.setVariable(BR.bean, tag);
    binding.executePendingBindings();
    TextView label = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
    assertEquals("Jazz", label.getText().toString());
    // When unselected, the background's centre pixel equals R.color.transparent.
    assertEquals(context.getColor(R.color.transparent), colorOf(label.getBackground()));

    selected.set(true);
    binding.executePendingBindings();
    // After selection the same background must draw the opaque colour 0xFFFF8A00.
    assertEquals(0xFFFF8A00, colorOf(label.getBackground()));
  }

  @Test
  public void shareTargetCellMarksDoneTargets() {
    // Two separate cells, one per state of the item's boolean, so both can be compared after one
    // bind each.
    ViewDataBinding done = new ShareDataItemBinding(null, inflate(R.layout.share_target_item));
    ViewDataBinding doing = new ShareDataItemBinding(null, inflate(R.layout.share_target_item));
    done.setVariable(BR.bean, new ShareTargetBean("Dance 3 days", true));
    doing.setVariable(BR.bean, new ShareTargetBean("Burn 500 kcal", false));
    done.executePendingBindings();
    doing.executePendingBindings();

    ViewGroup doneRow = (ViewGroup) done.getRoot();
    ViewGroup doingRow = (ViewGroup) doing.getRoot();
    // In each row, child 0 is the icon and child 1 is the text.
    assertEquals("Dance 3 days", ((TextView) doneRow.getChildAt(1)).getText().toString());
    assertEquals(context.getColor(R.color.white), ((TextView) doneRow.getChildAt(1)).getCurrentTextColor());
    assertEquals(context.getColor(R.color.text_hint), ((TextView) doingRow.getChildAt(1)).getCurrentTextColor());
    // The icon colour separates the states: 0xFF2FC76B for the done item and 0xFF55556A for the
    // one still in progress.
    assertEquals(0xFF2FC76B, colorOf(((ImageView) doneRow.getChildAt(0)).getDrawable()));
    assertEquals(0xFF55556A, colorOf(((ImageView) doingRow.getChildAt(0)).getDrawable()));
  }
}
