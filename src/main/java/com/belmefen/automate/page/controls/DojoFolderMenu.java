/*
 * Opens a tree item's context menu and keeps its popup as this control's element. init() takes the
 * parent of the located node as the root, asks the tree widget to build the menu if a placeholder
 * is still present, then finds the popup whose dijitpopupparent equals the menu widget's widgetid,
 * opening the drop-down only when no such popup exists. The result is cached, so later calls reuse
 * the same popup.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.AbstractControl;
import com.belmefen.automate.page.Page;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class DojoFolderMenu extends AbstractControl {

    public DojoFolderMenu(Page parent, By locator) {
        this.parent = parent;
        this.locator = locator;
    }

    @Override
    protected WebElement init() {
        if (this.webElement == null && this.locator != null) {
            WebElement rootNode = getRootNode();
            initMenu(rootNode);
            this.webElement = renderMenu(rootNode);
        }
        return this.webElement;
    }

    public void openMenu() {
        init();
    }

    /**
     * entryLocator is used as a class name, and the match is clicked through the driver's script
     * click.
     */
    public void clickMenuEntry(String entryLocator) {
        getDriver().clickThroughJavascript(init().findElement(By.className(entryLocator)));
    }

    public List<String> getMenuItems() {
        List<String> items = new ArrayList<>();
        // Reads the cached popup directly, so openMenu or another init() call must come first.
        for (WebElement element : this.webElement.findElements(By.cssSelector("tr .bold"))) {
            items.add(element.getText());
        }
        return items;
    }

    private WebElement getRootNode() {
        WebElement element = getDriver().findElement(locator);
        return element.findElement(By.xpath(".."));
    }

    protected void initMenu(WebElement rootNode) {
        if (isMenuPlaceHolderPresent(rootNode)) {
            // The tree widget node is the first match for either data-dojo-type; its _initMenu
            // gets the located node as target.
            WebElement treeWidgetElement = getDriver().findElement(By.cssSelector(
                    "[data-dojo-type='adbank.projects.projects_folders_tree'], [data-dojo-type='common.collectionsTree']"
            ));
            getDriver().getJavascriptExecutor().executeScript(
                    "dijit.byNode(arguments[0])._initMenu({target: arguments[1]})",
                    treeWidgetElement, getDriver().findElement(locator)
            );
        }
    }

    private boolean isMenuPlaceHolderPresent(WebElement rootNode) {
        try {
            rootNode.findElement(By.cssSelector("[data-role='menu-placeholder']"));
            return true;
        } catch (NoSuchElementException nose) {
            return false;
        }
    }

    protected WebElement renderMenu(WebElement rootNode) {
        WebElement menuWidget = getMenuWidget(rootNode);
        String widgetId = menuWidget.getAttribute("widgetid");
        WebElement popupMenu = getPopupMenu(widgetId);
        // After opening, the popup is searched again; if it still has not appeared, null is stored
        // and the next init() tries again.
        if (popupMenu == null) {
            getDriver().getJavascriptExecutor().executeScript(
                    "dijit.getEnclosingWidget(arguments[0]).openDropDown();", menuWidget
            );
            return getPopupMenu(widgetId);
        } else {
            return popupMenu;
        }
    }

    private WebElement getPopupMenu(String widgetId) {
        By locator = By.cssSelector(String.format("[dijitpopupparent='%s']", widgetId));
        if (getDriver().isElementPresent(locator)) {
            return getDriver().findElement(locator);
        } else {
            return null;
        }
    }

    private WebElement getMenuWidget(WebElement rootNode) {
        return rootNode.findElement(By.cssSelector(".tree-item-dropdown > span"));
    }

}
