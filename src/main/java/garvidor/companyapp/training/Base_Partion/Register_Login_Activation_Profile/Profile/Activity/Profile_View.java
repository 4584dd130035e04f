/*
 * Contract between the profile page and ProfilePresenter. The presenter asks isWithDiscuss while
 * building the pages, then delivers the finished tab list to OnCreateFrags.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/** The profile page: it receives its tabs from ProfilePresenter. */
public interface Profile_View {
    void OnCreateFrags(List<ForumViewPagerModel> responseViewPager);

    /** Whether the page was opened with the discuss tab; its tab positions depend on it. */
    boolean isWithDiscuss();
}
