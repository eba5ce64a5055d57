/*
 * Reads the uploader's current list selection through script commands on getSelection(). A single
 * value comes back in one call. The array getters build a Java array one element at a time, with a
 * separate call for each element.
 */
package com.belmefen.automate.page.jumploader;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

public class ListSelection extends ComponentProxyExecutor {

    public ListSelection(ExtendedWebDriver web) {
        super(web);
    }

    @Override
    protected String getCommandPrefix() {
        return "return Applet.getUploader().getSelection().";
    }

    /**
     * First checks that the reply is not null, then reads the length, then reads each element in
     * turn. So n selected items cost n + 2 script calls; with 3 selected, that is the check, the
     * length, [0], [1] and [2].
     */
    public int[] getSelectedIndices () {
        String check = (String) doCommand("getSelectedIndices");
        if (check == null)
            return null;

        int[] indices = new int[((Long) doCustomCommand("getSelectedIndices().length")).intValue()];

        for (int i = 0; i < indices.length; i++) {
            String command = String.format("getSelectedIndices()[%d]", i);
            indices[i] = ((Long) doCustomCommand(command)).intValue();
        }

        return indices;
    }

    /**
     * Uses the same call pattern as getSelectedIndices, but keeps each element as the String the
     * browser returned.
     */
    public String[] getSelectedIndicesAsStrings () {
        String check = (String) doCommand("getSelectedIndicesAsStrings");
        if (check == null)
            return null;

        String[] indices = new String[((Long) doCustomCommand("getSelectedIndicesAsStrings().length")).intValue()];

        for (int i = 0; i < indices.length; i++) {
            String command = String.format("getSelectedIndicesAsStrings()[%d]", i);
            indices[i] = (String) doCustomCommand(command);
        }

        return indices;
    }

    public int getSelectedItemCount () {
        return ((Long) doCommand("getSelectedItemCount")).intValue();
    }

    /**
     * Unlike the getters in JumpLoaderProxy, this passes the int argument as a number instead of
     * turning it into text.
     */
    public int getSelectedItemIndexAt (int index) {
        return ((Long) doCommand("getSelectedItemIndexAt", index)).intValue();
    }

    public boolean isIndexSelected (int index) {
        return (Boolean) doCommand("isIndexSelected", index);
    }

    public int indexOf (int selectedIndex) {
        return ((Long) doCommand("indexOf", selectedIndex)).intValue();
    }
}
