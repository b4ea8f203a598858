/*
 * Carries one list row as plain string fields and an int list state. The setters store each value
 * unchanged and the getters return it, with no checks, so a field a list leaves unset stays null
 * and listState stays 0. The shown lists give some fields more than one meaning. The contact,
 * search and favourite lists put the section header in subOneSh and the finaldes text in subTwoSh.
 * The sub-one list instead puts its title in maintitle, its header in subOneSh and its description
 * in subTwoSh.
 */
package android.support.design.widget;

/**
 * One row of a list: a main-level title, a contact or a more-apps entry. Which fields are filled
 * depends on the list that builds it.
 */
public class DataModel {

    /**
     * Read back by the sub-one list's tap handler, which passes the tapped title on to the contact
     * list.
     */
    private String maintitle;
    private String mainImage;
    private String name;
    private String sectionheader;
    private String subOneSh;
    private String subTwoSh;
    private String mobOne;
    /**
     * Filled from the telephone column, not from a second mobile column.
     */
    private String mobTwo;
    private String email;
    private String fax;
    private String finalImage;
    /**
     * 1 for an article title, 2 for a more-apps entry.
     */
    private int listState;

    public String getMaintitle() {
        return maintitle;
    }

    public void setMaintitle(String maintitle) {
        this.maintitle = maintitle;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSectionheader(String sectionheader) {
        this.sectionheader = sectionheader;
    }

    public String getSubOneSh() {
        return subOneSh;
    }

    public void setSubOneSh(String subOneSh) {
        this.subOneSh = subOneSh;
    }

    public String getSubTwoSh() {
        return subTwoSh;
    }

    public void setSubTwoSh(String subTwoSh) {
        this.subTwoSh = subTwoSh;
    }

    public String getMobOne() {
        return mobOne;
    }

    public void setMobOne(String mobOne) {
        this.mobOne = mobOne;
    }

    public String getMobTwo() {
        return mobTwo;
    }

    public void setMobTwo(String mobTwo) {
        this.mobTwo = mobTwo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFinalImage() {
        return finalImage;
    }

    public void setFinalImage(String finalImage) {
        this.finalImage = finalImage;
    }

    public int getListState() {
        return listState;
    }

    public void setListState(int listState) {
        this.listState = listState;
    }
}
