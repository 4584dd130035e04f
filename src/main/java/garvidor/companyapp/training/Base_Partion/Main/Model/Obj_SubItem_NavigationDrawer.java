/*
 * Mutable holder for one drawer entry, filled by setters rather than by Gson; a field that is
 * never set stays null, or 0 for parent_position.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

/** One entry of a drawer group: its title, an optional text beside it (wallet, message count). */
public class Obj_SubItem_NavigationDrawer {
    private String title;
    private String content;
    private int parent_position;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }
}
