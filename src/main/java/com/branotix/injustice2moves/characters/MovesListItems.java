/*
 * Plain holder for one list row, whose package-private fields the fragment builders set directly;
 * any field a builder skips keeps the Java default of null or 0.
 */
package com.branotix.injustice2moves.characters;

/*
This class is required to store the information of each item in the
list.
 */

class MovesListItems {

    String moveTitle;
    String description1;
    String description2;
    String barTitle;
    String damagePercentage;
    int blank;
    /**
     * add1..add5 carry the five icons of an additional-move row and are filled instead of
     * icon1..icon3.
     */
    int add1;
    int add2;
    int add3;
    int add4;
    int add5;
    int icon1;
    int icon2;
    int icon3;
    int icon4;
    int icon5;
    int icon6;
    int icon7;
    int icon8;
    int icon9;
    int icon10;
    int icon11;
    int icon12;
    int icon13;
    int icon14;
    int icon15;
    int icon16;
    int icon17;
    int icon18;
    int icon19;
    int icon20;
    int icon21;
    int icon22;
    int icon23;
    int icon24;
    int icon25;
    int icon26;
    int icon27;
    int icon28;
    int icon29;
    int icon30;
    int icon31;
    int icon32;
    int icon33;
    int icon34;
    int icon35;
    int icon36;
    int icon37;
    int icon38;
    int icon39;
    int icon40;
    int icon41;
    int icon42;
}
