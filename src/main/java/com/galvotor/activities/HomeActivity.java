package com.galvotor.activities;

/**
 * The home screen: the tabbed menu of the session's conference, with the drawer and the account
 * picker. It is also the target of the conference search (see res/xml/searchable.xml).
 */
public class HomeActivity extends TabbedActivity {
}
