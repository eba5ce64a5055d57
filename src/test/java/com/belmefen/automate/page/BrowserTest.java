/*
 * Base class for the browser tests. It creates the static driver and its wrapper before the first
 * test of each subclass and quits the driver after the last, so all tests of a class share one
 * browser session.
 */
package com.belmefen.automate.page;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Starts headless Debian Chromium through its chromedriver once per test class and wraps it in
 * ExtendedWebDriver. Each test starts on a blank page, so its Page loads itself.
 */
public abstract class BrowserTest {
    protected static WebDriver driver;
    protected static ExtendedWebDriver web;

    @BeforeAll
    static void startBrowser() {
        ChromeOptions options = new ChromeOptions();
        options.setBinary("/usr/bin/chromium");
        // Headless mode needs no display; the other switches turn off the sandbox, the GPU,
        // shared-memory use and background traffic, and let file pages read other files.
        options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
                "--allow-file-access-from-files", "--disable-background-networking", "--disable-component-update",
                "--disable-sync", "--no-first-run");
        ChromeDriverService service = new ChromeDriverService.Builder()
                .usingDriverExecutable(new File("/usr/bin/chromedriver")).usingAnyFreePort().build();
        driver = new ChromeDriver(service, options);
        // Five seconds is the default for every wait made through web.
        web = new ExtendedWebDriver(driver, 5);
    }

    @AfterAll
    static void stopBrowser() {
        driver.quit();
    }

    @BeforeEach
    void blankPage() {
        driver.get("about:blank");
    }

    /**
     * The file URL of a page in stubs/.
     */
    public static String stub(String page) {
        // Resolved against the working directory, so the tests must run from the folder that holds
        // stubs.
        return new File("stubs", page).toURI().toString();
    }
}
