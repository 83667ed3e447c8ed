package com.melnotia.mightyapplauncherfree;

import android.view.View;

/**
 * Listener when a menu item is clicked in the popup
 *
 */
class ActionItemClickListener implements View.OnClickListener {
  final QuickActionPopup popup;
  final int position; // the position of menu that was clicked
  final int actionId;

  ActionItemClickListener (QuickActionPopup quickActionPopup, int i, int j) {
    popup = quickActionPopup;
    position = i;
    actionId = j;
  }

  @Override
  public void onClick(View v) {
    if (popup.itemListener != null) {
        popup.itemListener.onItemSelected(popup,position, actionId);
    }

    // Checked items leave the popup open. Otherwise dismissed is set before dismiss() so onDismiss
    // does not forward this closing.
    if (!popup.getItem(position).isChecked()) {
        popup.dismissed = true;
        popup.dismiss();
    }
  }
}
