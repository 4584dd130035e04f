/*
 * FragmentPagerAdapter over a list of ForumViewPagerModel. The page count and tab titles come
 * straight from the list, and getItem picks the fragment for each page.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Pages of fragments with their tab titles. The fragments are kept (detached, not removed) when
 * their page leaves. After a recreation the manager restores the pages it showed, so getItem
 * hands back the restored page of the same class rather than the new one that is never shown.
 */
public class ViewPager_Forum extends FragmentPagerAdapter {
    private final List<ForumViewPagerModel> pages;
    private final FragmentManager fm;

    public ViewPager_Forum(FragmentManager fm, List<ForumViewPagerModel> pages) {
        // With this behaviour only the page on screen reaches the resumed state; the other pages
        // the manager keeps stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
        this.fm = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment page = pages.get(position).getFragment();
        // Matching is by class alone, so if two pages used the same fragment class both would get
        // the first match found; each page needs a distinct class.
        for (Fragment shown : fm.getFragments())
            if (shown.getClass() == page.getClass()) return shown;
        return page;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
