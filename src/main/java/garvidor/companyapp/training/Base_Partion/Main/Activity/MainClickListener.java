/*
 * Turns one shared View.OnClickListener type into many: each instance pairs a fragment with a
 * fixed integer, and every click on its view is forwarded, with the clicked View, to the one
 * Frg_Main method that integer selects. The whole mapping lives in the switch, so the number
 * passed at construction must match the handler wanted there.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

/** A click on the home screen, the drawer or a dialog, handed to the Frg_Main handler its code names. */
public class MainClickListener implements View.OnClickListener {
    /**
     * The fragment whose handler receives every click; it is not checked for null, so a null here
     * only shows up as an exception at the first click.
     */
    private final Frg_Main fragment;
    /**
     * Fixed at construction, so one listener always calls the same handler; the codes that do
     * something are 0 to 28.
     */
    private final int code;

    public MainClickListener(Frg_Main fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Example: a listener built with code 17 calls onLogoutClick(v), and one built with 21
        // calls onWalletBtnClick(v). Each case breaks right after its call, so exactly one handler
        // runs per click.
        switch (code) {
            case 0:
                fragment.onMsgClick(v);
                break;
            case 1:
                fragment.onMoreTrainClick(v);
                break;
            case 2:
                fragment.onMoreFreeTrainClick(v);
                break;
            case 3:
                fragment.onMoreShopClick(v);
                break;
            case 4:
                fragment.onImgClick(v);
                break;
            case 5:
                fragment.onMoreTeachersClick(v);
                break;
            case 6:
                fragment.onSearchClick(v);
                break;
            case 7:
                fragment.onNavigationIconClick(v);
                break;
            case 8:
                fragment.onMsgIconClick(v);
                break;
            case 9:
                fragment.onNewVersionClick(v);
                break;
            case 10:
                fragment.onMoreFreeFileClick(v);
                break;
            case 11:
                fragment.onUsefulContentMoreClick(v);
                break;
            case 12:
                fragment.onRetrySplashClick(v);
                break;
            case 13:
                fragment.onChatClick(v);
                break;
            case 14:
                fragment.onLinkNavClick(v);
                break;
            case 15:
                fragment.onMoreCategoryClick(v);
                break;
            case 16:
                fragment.onMoreBlogClick(v);
                break;
            case 17:
                fragment.onLogoutClick(v);
                break;
            case 18:
                fragment.onCancelClick(v);
                break;
            case 19:
                fragment.onMoreTrainBtnClick(v);
                break;
            case 20:
                fragment.onImgBtnClick(v);
                break;
            case 21:
                fragment.onWalletBtnClick(v);
                break;
            case 22:
                fragment.onContactBtnClick(v);
                break;
            case 23:
                fragment.onOfflineBtnClick(v);
                break;
            case 24:
                fragment.onMyTrainsBtnClick(v);
                break;
            case 25:
                fragment.onChannelBtnClick(v);
                break;
            case 26:
                fragment.onForumBtnClick(v);
                break;
            case 27:
                fragment.onQuizBtnClick(v);
                break;
            case 28:
                fragment.onDictionaryBtnClick(v);
                break;
            // Any code outside 0 to 28 lands here and the click does nothing, with no error, so a
            // mistyped code shows up only as a button that does not respond.
            default:
                break;
        }
    }
}
