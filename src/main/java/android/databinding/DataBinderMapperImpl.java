/*
 * Maps layout resource ids to the data-binding classes that wrap their views, and maps layout tags
 * and small integer ids back to names, for the Android data binding library's DataBinderMapper
 * contract. getDataBinder picks a binding class by layout id. It checks that the root view carries
 * the tag expected for that layout before constructing the binding. getLayoutId runs the other
 * way, from tag string to layout id. The two switches cover the same twenty layouts and tag
 * strings, so a layout added to one needs a matching case in the other.
 */
package android.databinding;

import android.view.View;

/**
 * Holds no instance fields; each method answers from constants alone, so its result depends only
 * on its arguments and, in getDataBinder, on the view's tag.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  

  public DataBinderMapperImpl() {
  }

  /**
   * Each case reads the root view's tag and requires it to equal "layout/<layout name>_0". Only
   * then does it build the matching binding over that view with the given component. A layout id
   * with no case returns null rather than throwing, so callers must treat null as a layout this
   * mapper does not know.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case  com.dalvevan.cash.app.R.layout.activity_impression: {
        // The tag is the only check that the view matches the requested layout id; a missing tag
        // is a hard error here, not a soft null result.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Putting the literal on the left keeps the comparison null-safe in form, though null was
        // already rejected above. Example: layoutId activity_impression with tag
        // "layout/activity_impression_0" returns an ActivityImpressionBinding, while tag
        // "layout/activity_invite_0" on the same id falls through to the throw below.
        if ("layout/activity_impression_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.ActivityImpressionBinding(bindingComponent, view);
        }
        // The message names the expected layout and echoes the received tag, which is how a
        // mismatch between layout id and view shows up at runtime.
        throw new IllegalArgumentException("The tag for activity_impression is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.activity_invite: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invite_0".equals(tag)) {
          // The binding class name does not follow the layout name here: activity_invite yields
          // InviteBinding. Likewise activity_redeem, fragment_transaction_list,
          // fragment_redeem_list and adapter_offer map to RedeemBinding, TransactionListBinding,
          // RedeemListBinding and OfferAdapterBinding.
          return new com.dalvevan.cash.app.databinding.InviteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.nav_header_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/nav_header_main_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.NavHeaderMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.referral_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/referral_dialog_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.ReferralDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for referral_dialog is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.adapter_offer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/adapter_offer_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.OfferAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_offer is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.fragment_offer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_offer_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.FragmentOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.activity_wallet: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_wallet_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.ActivityWalletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.activity_redeem: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_redeem_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.RedeemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.row_nav_drawer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_nav_drawer_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.RowNavDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_nav_drawer is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.adapter_transaction: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/adapter_transaction_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.AdapterTransactionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_transaction is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.fragment_transaction_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_transaction_list_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.TransactionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_list is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.adapter_notification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/adapter_notification_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.AdapterNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.fragment_notification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_notification_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.FragmentNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.fragment_task: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_task_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.FragmentTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.activity_timer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_timer_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.ActivityTimerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_timer is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.activity_offer_detail_new: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_offer_detail_new_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.ActivityOfferDetailNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_detail_new is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.adapter_redeem: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/adapter_redeem_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.AdapterRedeemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_redeem is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.fragment_redeem_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_redeem_list_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.RedeemListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_list is invalid. Received: " + tag);
      }
      case  com.dalvevan.cash.app.R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new com.dalvevan.cash.app.databinding.ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the twenty cases, since every case either returns
    // or throws.
    return null;
  }

  /**
   * Returns null for every input, so a request that passes several root views never gets a binding
   * from this mapper, whatever the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: each tag accepted there maps back to the same
   * layout id here. Example: "layout/fragment_task_0" returns the fragment_task id, while
   * "layout/fragment_task_1" or "fragment_task" matches no case and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before the switch because a switch on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The String switch matches on exact, case-sensitive content, so the order of the cases has no
    // effect on the result.
    switch(tag) {
      case "layout/referral_dialog_0":
        return  com.dalvevan.cash.app.R.layout.referral_dialog;
      case "layout/activity_timer_0":
        return  com.dalvevan.cash.app.R.layout.activity_timer;
      case "layout/fragment_notification_0":
        return  com.dalvevan.cash.app.R.layout.fragment_notification;
      case "layout/row_nav_drawer_0":
        return  com.dalvevan.cash.app.R.layout.row_nav_drawer;
      case "layout/activity_redeem_0":
        return  com.dalvevan.cash.app.R.layout.activity_redeem;
      case "layout/adapter_transaction_0":
        return  com.dalvevan.cash.app.R.layout.adapter_transaction;
      case "layout/activity_offer_detail_new_0":
        return  com.dalvevan.cash.app.R.layout.activity_offer_detail_new;
      case "layout/fragment_task_0":
        return  com.dalvevan.cash.app.R.layout.fragment_task;
      case "layout/activity_impression_0":
        return  com.dalvevan.cash.app.R.layout.activity_impression;
      case "layout/nav_header_main_0":
        return  com.dalvevan.cash.app.R.layout.nav_header_main;
      case "layout/adapter_redeem_0":
        return  com.dalvevan.cash.app.R.layout.adapter_redeem;
      case "layout/activity_wallet_0":
        return  com.dalvevan.cash.app.R.layout.activity_wallet;
      case "layout/activity_login_0":
        return  com.dalvevan.cash.app.R.layout.activity_login;
      case "layout/activity_invite_0":
        return  com.dalvevan.cash.app.R.layout.activity_invite;
      case "layout/adapter_offer_0":
        return  com.dalvevan.cash.app.R.layout.adapter_offer;
      case "layout/activity_main_0":
        return  com.dalvevan.cash.app.R.layout.activity_main;
      case "layout/adapter_notification_0":
        return  com.dalvevan.cash.app.R.layout.adapter_notification;
      case "layout/fragment_offer_0":
        return  com.dalvevan.cash.app.R.layout.fragment_offer;
      case "layout/fragment_redeem_list_0":
        return  com.dalvevan.cash.app.R.layout.fragment_redeem_list;
      case "layout/fragment_transaction_list_0":
        return  com.dalvevan.cash.app.R.layout.fragment_transaction_list;
      default:
        break;
    }
    // 0 is the shared result for null and unknown tags; Android never assigns 0 as a resource id,
    // so callers can test for it as no match.
    return 0;
  }

  /**
   * Bounds-checks localId against the table before indexing, so out-of-range ids return null
   * instead of throwing ArrayIndexOutOfBoundsException. Example: 0 gives "_all", 3 gives "offer",
   * 5 gives "transaction", and 6 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * A nested holder, so the table is built when this class is first used, on the first access to
   * sKeys, not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * An id's position in this array is the value convertBrIdToString accepts, so inserting,
     * removing or reordering entries changes which name each id returns. There are six entries, so
     * the valid ids are 0 through 5.
     */
    static String[] sKeys = new String[]{
      "_all",
      "drawer",
      "notification",
      "offer",
      "redeem",
      "transaction"};
  }
}
