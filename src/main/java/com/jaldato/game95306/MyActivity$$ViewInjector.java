/*
 * Binds the fifteen image views of a MyActivity to its annotated fields through the ButterKnife
 * finder, and clears them all on reset. inject does one lookup per field in a fixed order and
 * casts each found view to ImageView. It stops with IllegalStateException at the first id it
 * cannot find, leaving the fields from earlier lookups assigned. The nine number_N_id tiles fill
 * mNumber1 to mNumber9 in order, the five up_number_N_id views fill the mUpNumber fields, and
 * text_num_game fills mNumGame.
 */
package com.jaldato.game95306;

import android.view.View;

import butterknife.ButterKnife;

public class MyActivity$$ViewInjector {
  /**
   * Each view is fetched into the shared local view, null-checked, then cast. A view of another
   * type makes the cast throw ClassCastException rather than the IllegalStateException used for a
   * missing view.
   */
  public static void inject(ButterKnife.Finder finder, final com.jaldato.game95306.MyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.number_1_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165214" + "' for field 'mNumber1' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The assignment comes after the null check, so mNumber1 is only written once its view is
    // known to exist; every following field uses the same pattern.
    target.mNumber1 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.number_2_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165215" + "' for field 'mNumber2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumber2 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.number_3_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165216" + "' for field 'mNumber3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumber3 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.number_4_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165217" + "' for field 'mNumber4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumber4 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.number_5_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165218" + "' for field 'mNumber5' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumber5 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.number_6_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165219" + "' for field 'mNumber6' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumber6 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.number_7_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165220" + "' for field 'mNumber7' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumber7 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.number_8_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165221" + "' for field 'mNumber8' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumber8 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.number_9_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165222" + "' for field 'mNumber9' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumber9 = (android.widget.ImageView) view;
    // The up_number views are not bound in digit order. up_number_1 to up_number_5 go to
    // mUpNumber9, mUpNumber5, mUpNumber3, mUpNumber0 and mUpNumber6, the same order as the target
    // sequence {9,5,3,0,6} in MyActivity, so the first slot is the 9, the second the 5, and so on.
    view = finder.findById(source, R.id.up_number_1_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165227" + "' for field 'mUpNumber9' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUpNumber9 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.up_number_2_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165228" + "' for field 'mUpNumber5' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUpNumber5 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.up_number_3_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165229" + "' for field 'mUpNumber3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUpNumber3 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.up_number_4_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165230" + "' for field 'mUpNumber0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUpNumber0 = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.up_number_5_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165231" + "' for field 'mUpNumber6' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUpNumber6 = (android.widget.ImageView) view;
    // text_num_game is cast to ImageView like the rest; MyActivity swaps its drawable to show the
    // level number for levels 2 and 3.
    view = finder.findById(source, R.id.text_num_game);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165225" + "' for field 'mNumGame' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumGame = (android.widget.ImageView) view;
  }

  /**
   * Sets all fifteen fields to null, mNumGame included, so the target releases every view it was
   * given. The click listeners MyActivity attached to the tiles are not touched here.
   */
  public static void reset(com.jaldato.game95306.MyActivity target) {
    target.mNumber1 = null;
    target.mNumber2 = null;
    target.mNumber3 = null;
    target.mNumber4 = null;
    target.mNumber5 = null;
    target.mNumber6 = null;
    target.mNumber7 = null;
    target.mNumber8 = null;
    target.mNumber9 = null;
    target.mUpNumber9 = null;
    target.mUpNumber5 = null;
    target.mUpNumber3 = null;
    target.mUpNumber0 = null;
    target.mUpNumber6 = null;
    target.mNumGame = null;
  }
}
