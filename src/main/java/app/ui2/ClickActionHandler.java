/*
 * Routes a view click to one of several behaviours chosen by an integer action type, casting the
 * target to the type that case expects. It handles alert dialog buttons, collapsing a toolbar's
 * expanded action view, cancelling a dialog on an outside touch, switching a picker between two
 * modes, and item selection in a navigation drawer and in bottom navigation.
 */
package app.ui2;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.k_2;
import com.google.android.material.internal.NavigationMenuItemView;

import dialog.OptionsDialog;
import lazyDialogHelper.ToolbarActionHelper;
import navbar.BottomNavigationPresenter;
import navbar.NavigationItemView;
import navmenu.NavigationMenuAdapter;
import navmenu.NavigationMenuPresenter;
import themeManager.MenuItemImpl;

public final class ClickActionHandler implements View.OnClickListener
{
  /**
   * Values 0 to 4 select a case, and any other value falls through to the bottom navigation case,
   * so the target must match the chosen case or the cast fails.
   */
  public final int actionType;
  public final Object target;

  public ClickActionHandler(int actionType, Object target)
  {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onClick(View v)
  {
    switch (this.actionType) {
      case 0:
        AlertLayout alertLayout = (AlertLayout)this.target;
        Message message = null;
        // Copies the stored message with Message.obtain so the original can be reused for later
        // clicks.
        if (v == alertLayout.positiveButton && alertLayout.positiveMessage != null) {
          message = Message.obtain(alertLayout.positiveMessage);
        } else if (v == alertLayout.negativeButton && alertLayout.negativeMessage != null) {
          message = Message.obtain(alertLayout.negativeMessage);
        } else if (v == alertLayout.neutralButton && alertLayout.neutralMessage != null) {
          message = Message.obtain(alertLayout.neutralMessage);
        }

        if (message != null) {
          message.sendToTarget();
        }

        // Sent for every click, even when no button message matched.
        alertLayout.handler.obtainMessage(1, alertLayout.dialog).sendToTarget();
        return;
      case 1:
        Toolbar toolbar = (Toolbar)this.target;
        ToolbarActionHelper actionHelper = toolbar.q0;
        MenuItemImpl expandedItem;
        if (actionHelper == null) {
          expandedItem = null;
        } else {
          expandedItem = actionHelper.currentExpandedItem;
        }

        // Does nothing when there is no helper or no expanded item.
        if (expandedItem != null) {
          expandedItem.collapseActionView();
        }

        return;
      case 2:
        OptionsDialog optionsDialog = (OptionsDialog)this.target;
        if (optionsDialog.cancelable && optionsDialog.isShowing()) {
          // The outside-touch setting is read from the theme only once, defaulting to true, and
          // then cached in the dialog.
          if (!optionsDialog.canceledOnTouchOutsideSet) {
            TypedArray attributes = optionsDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            optionsDialog.canceledOnTouchOutside = attributes.getBoolean(0, true);
            attributes.recycle();
            optionsDialog.canceledOnTouchOutsideSet = true;
          }

          if (optionsDialog.canceledOnTouchOutside) {
            optionsDialog.cancel();
          }
        }

        return;
      case 3:
        k_2 picker = (k_2)this.target;
        int mode = picker.F0;
        // Toggles between modes 1 and 2: mode 2 calls X(1) and mode 1 calls X(2). Any other mode
        // value is ignored.
        if (mode == 2) {
          picker.X(1);
        } else if (mode == 1) {
          picker.X(2);
        }

        return;
      case 4:
        NavigationMenuItemView itemView = (NavigationMenuItemView)v;
        NavigationMenuPresenter presenter = (NavigationMenuPresenter)this.target;
        NavigationMenuAdapter adapter = presenter.adapter;
        if (adapter != null) {
          // Adapter updates are suspended while the item action runs and resumed afterwards, so
          // the checked item is set before the menu view refreshes.
          adapter.updateSuspended = true;
        }

        MenuItemImpl itemData = itemView.getItemData();
        boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
        boolean checked = true;
        if (itemData != null && itemData.isCheckable() && handled) {
          presenter.adapter.setCheckedItem(itemData);
        } else {
          checked = false;
        }

        NavigationMenuAdapter adapterAfter = presenter.adapter;
        if (adapterAfter != null) {
          adapterAfter.updateSuspended = false;
        }

        if (checked) {
          presenter.updateMenuView(false);
        }

        return;
      default:
        MenuItemImpl selectedItem = ((NavigationItemView)v).getItemData();
        BottomNavigationPresenter navPresenter = (BottomNavigationPresenter)this.target;
        // Marks the item checked only when the menu did not handle the action itself.
        if (!navPresenter.menu.performItemAction(selectedItem, navPresenter.presenter, 0)) {
          selectedItem.setChecked(true);
        }

    }
  }
}
