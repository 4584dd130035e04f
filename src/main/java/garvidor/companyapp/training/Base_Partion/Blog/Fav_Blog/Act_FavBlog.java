package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import androidx.appcompat.app.AppCompatActivity;

/** The favourite articles, opened from the drawer. */
public class Act_FavBlog extends AppCompatActivity {
}
