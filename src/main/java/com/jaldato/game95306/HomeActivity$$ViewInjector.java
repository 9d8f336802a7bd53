/*
 * Binds the three home-screen buttons of a HomeActivity to its fields, looking each up by id
 * through the given ButterKnife finder, and clears them again on reset.
 */
package com.jaldato.game95306;

import android.view.View;

import butterknife.ButterKnife;

public class HomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jaldato.game95306.HomeActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.btn_new_game);
    // A missing view is fatal: the method throws IllegalStateException before assigning, so fields
    // bound earlier in the call stay set while later ones keep their old values.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165209" + "' for field 'mNewGame' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNewGame = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.btn_keep_game);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165208" + "' for field 'mKeepGame' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mKeepGame = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.btn_quit_game);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165211" + "' for field 'mQuitGame' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mQuitGame = (android.widget.ImageView) view;
  }

  /**
   * Nulls all three fields so the activity no longer holds the views.
   */
  public static void reset(com.jaldato.game95306.HomeActivity target) {
    target.mNewGame = null;
    target.mKeepGame = null;
    target.mQuitGame = null;
  }
}
