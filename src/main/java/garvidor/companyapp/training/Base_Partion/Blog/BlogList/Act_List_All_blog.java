package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import androidx.appcompat.app.AppCompatActivity;

/** The list of all articles, opened from the drawer and the blog section's "more" link. */
public class Act_List_All_blog extends AppCompatActivity {
}
