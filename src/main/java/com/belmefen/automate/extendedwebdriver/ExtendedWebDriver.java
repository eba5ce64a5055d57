/*
 * Wraps one WebDriver with lookups that answer true or false instead of throwing, explicit waits,
 * and JavaScript clicks and value writes through the same driver. Each wait builds a new
 * WebDriverWait from either the default timeout or one given per call. The only state kept is the
 * driver and that default timeout.
 */
package com.belmefen.automate.extendedwebdriver;

import java.time.Duration;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Wraps a Selenium WebDriver with the lookups, waits and JavaScript helpers the pages and controls
 * use. A wait gives up after the timeout passed to the constructor, unless it is given its own.
 */
public class ExtendedWebDriver {
    private final WebDriver driver;
    /**
     * Set once in the constructor; with 0, a wait checks its condition once and then times out.
     */
    private final Duration timeout;

    public ExtendedWebDriver(WebDriver driver, long timeoutInSeconds) {
        this.driver = driver;
        this.timeout = Duration.ofSeconds(timeoutInSeconds);
    }

    public WebElement findElement(By by) {
        return driver.findElement(by);
    }

    public boolean isElementPresent(By by) {
        // findElements returns an empty list rather than throwing, so absence gives false instead
        // of NoSuchElementException.
        return !driver.findElements(by).isEmpty();
    }

    /**
     * True when the first element the locator finds is displayed.
     */
    public boolean isElementVisible(By by) {
        List<WebElement> elements = driver.findElements(by);
        return !elements.isEmpty() && elements.get(0).isDisplayed();
    }

    /**
     * Polls the condition until it holds; NotFoundException counts as not yet, and the timeout
     * ends in TimeoutException.
     */
    public Boolean waitUntil(ExpectedCondition<Boolean> condition) {
        return new WebDriverWait(driver, timeout).until(condition);
    }

    /**
     * As waitUntil(condition), but gives up after the given number of seconds.
     */
    public Boolean waitUntil(ExpectedCondition<Boolean> condition, long timeoutInSeconds) {
        return new WebDriverWait(driver, Duration.ofSeconds(timeoutInSeconds)).until(condition);
    }

    public void waitUntilElementAppearVisible(By by) {
        new WebDriverWait(driver, timeout).until(ExpectedConditions.visibilityOfElementLocated(by));
    }

    public JavascriptExecutor getJavascriptExecutor() {
        // Throws ClassCastException when the wrapped driver is not a JavascriptExecutor; both
        // script helpers below go through this cast.
        return (JavascriptExecutor) driver;
    }

    public void clickThroughJavascript(WebElement element) {
        // The script click skips the visibility and overlap checks that a native WebElement.click
        // makes.
        getJavascriptExecutor().executeScript("arguments[0].click();", element);
    }

    public void setValueThroughJavascript(String value, WebElement element) {
        // Assigning the DOM value property fires no input or change events, so listeners on the
        // field never see this write.
        getJavascriptExecutor().executeScript("arguments[0].value = arguments[1];", element, value);
    }

    /**
     * Pauses for the given number of milliseconds.
     */
    public void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the exception cleared, so the pause ends early and
            // the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
