/*
 * Mutable holder for one drawer group, filled through setters rather than by Gson; the expand flag
 * records whether the group's entries are shown.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.ArrayList;

/** One group of the drawer: its title, icon, whether it is open, and its entries. */
public class Obj_Navigation_Drawer_Item {
    private String title;
    private int icone;
    private boolean expand;
    /**
     * Starts as an empty list, so getSubItems returns null only if setSubItems was given null; the
     * setter keeps the list it is given, it does not copy it.
     */
    private ArrayList<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcone() {
        return icone;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public ArrayList<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }

    public void setSubItems(ArrayList<Obj_SubItem_NavigationDrawer> subItems) {
        this.subItems = subItems;
    }
}
