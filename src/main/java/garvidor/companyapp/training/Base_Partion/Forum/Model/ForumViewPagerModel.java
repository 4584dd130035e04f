/*
 * Immutable pair of a tab title and that tab's fragment, set once in the constructor.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import androidx.fragment.app.Fragment;

/** One page of a tabbed pager: its tab title and its fragment. */
public class ForumViewPagerModel {
    private final String title;
    private final Fragment fragment;

    public ForumViewPagerModel(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same instance on every call, not a new fragment.
     */
    public Fragment getFragment() {
        return fragment;
    }
}
