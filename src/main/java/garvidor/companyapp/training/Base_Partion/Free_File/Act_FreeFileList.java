package garvidor.companyapp.training.Base_Partion.Free_File;

import androidx.appcompat.app.AppCompatActivity;

/** The list of free files and useful content, opened from the home sections' "more" links. */
public class Act_FreeFileList extends AppCompatActivity {
}
