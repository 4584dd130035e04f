package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import androidx.appcompat.app.AppCompatActivity;

/** The list of channels, opened from the drawer and the home channel button. */
public class Act_List_All_Channel extends AppCompatActivity {
    /** How many channel posts are new to the user; the home screen reads it when it is built. */
    public static int newPostCount;
}
