/*
 * Exercises the menu's tools row under Robolectric. The rate dialog asks two questions, and the
 * answers lead to a market link or a mail chooser. Sharing sends the app's text, and from the win
 * dialog a cached PNG through the FileProvider. The promo strip is filled from a local HttpServer.
 * Each test finds the tools view holder in the menu's RecyclerView, reads dialogs as fragments and
 * unwraps chooser intents. serve sets the system properties that point the promo code at that
 * server and its proxy. stopServer ends the screens, then stops the server and clears the proxy
 * settings.
 */
package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.await;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.endScreens;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.fragment;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.game;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.holder;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.idle;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.menu;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.solve;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dalrelio.puzzlekidsgirls.dialog.DialogWin;
import com.dalrelio.puzzlekidsgirls.dialog.rate.DialogRate;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.ToolsVH;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItemType;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.promo.PromoLinearLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The menu's tools: rate, share (and sharing the won picture), promo strip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ToolsTest {

    /**
     * The app's package name. It appears in the market redirect as both toID and fromID, and it is
     * the FileProvider authority prefix.
     */
    private static final String APP = "com.dalrelio.puzzlekidsgirls";

    /**
     * Null unless serve ran, hence the null check in stopServer.
     */
    private HttpServer server;
    /**
     * Every request URI the server sees, in arrival order. The server's threads add to it while
     * the test thread polls it in await, so it must be safe to use from both.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    /**
     * Starts past the first launch, so the menu stays in front rather than opening level 1 at
     * once.
     */
    @Rule
    public final TestRule process = newProcess().pastFirstLaunch();

    /** The screens end before the server and the proxy setting go. */
    @After
    public void stopServer() {
        endScreens();
        if (server != null) server.stop(0);
        // These properties are global to the JVM. Left set, they would send later tests' HTTP to a
        // stopped port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void rateYesThenYesOpensMarketLinkForTheApp() throws Exception {
        PuzzleMenuActivity menu = menu();
        tools(menu).getToolsRate().performClick();
        // A yes to the first question leads to the market question, and a second yes opens the
        // link.
        answer(menu, R.string.rate_like, R.id.okButton);
        answer(menu, R.string.rate_market, R.id.okButton);
        assertNull(fragment(menu, DialogRate.class));
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market link goes through the promo redirect, with this app as both target and
        // source.
        assertEquals("https://promo.studio.example/redirect.php?toID=" + APP + "&fromID=" + APP, market.getDataString());
    }

    @Test
    public void rateNoOffersMailAndCloseDismisses() throws Exception {
        // Started through its controller, which the end of this test needs in order to recreate
        // the activity.
        ActivityController<PuzzleMenuActivity> screen = start(PuzzleMenuActivity.class, null);
        PuzzleMenuActivity menu = screen.get();
        tools(menu).getToolsRate().performClick();
        // A no to the first question leads to the mail question instead.
        answer(menu, R.string.rate_like, R.id.cancelButton);
        answer(menu, R.string.rate_mail, R.id.okButton);
        assertNull(fragment(menu, DialogRate.class));
        Uri mail = chosen(menu, Intent.ACTION_SENDTO).getData();
        assertEquals("mailto", mail.getScheme());
        // The mail address resource, followed by a subject query.
        assertTrue(mail.getSchemeSpecificPart().startsWith(menu.getString(R.string.mail_email) + "?subject="));

        tools(menu).getToolsRate().performClick();
        // The close icon ends the dialog at the first question, with no follow-up prompt.
        answer(menu, R.string.rate_like, R.id.closeIcon);
        assertNull(fragment(menu, DialogRate.class));

        // Recreated, as on turning the device, the prompt shows again and closes.
        tools(menu).getToolsRate().performClick();
        // The dialog is open when the activity is recreated, so the new activity gets it back as a
        // restored fragment. requireView throws if that fragment has no view.
        View again = fragment(screen.recreate().get(), DialogRate.class).requireView();
        again.findViewById(R.id.closeIcon).performClick();
        // After recreate, screen.get() returns the new activity, so this checks the restored
        // dialog closed there.
        assertNull(fragment(screen.get(), DialogRate.class));
    }

    @Test
    public void shareSendsTheAppTextThroughChooser() throws Exception {
        PuzzleMenuActivity menu = menu();
        tools(menu).getToolsShare().performClick();
        Intent send = chosen(menu, Intent.ACTION_SEND);
        assertEquals("text/plain", send.getType());
        // The shared text is share_body, a space, then the market details prefix followed by the
        // package name.
        assertEquals(menu.getString(R.string.share_body) + " "
                + menu.getString(R.string.market_url_details_prefix) + APP, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareInWinDialogSendsThePictureThroughFileProvider() throws Exception {
        PuzzleGameActivity game = game();
        solve(game);
        // Four seconds of looper time lets the game act on the solved board and show its win
        // dialog.
        idle(4000);
        fragment(game, DialogWin.class).requireView().findViewById(R.id.btnShare).performClick();
        Intent send = chosen(game, Intent.ACTION_SEND);
        String name = game.getString(R.string.app_name) + ".png";
        // The FileProvider authority is the package plus ".fileprovider", under the "images" path.
        // Uri.encode escapes the file name, so an app name containing spaces still matches, with
        // each space written as %20.
        assertEquals(Uri.parse("content://" + APP + ".fileprovider/images/" + Uri.encode(name)),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-null decode shows a real image was written to images/ under the cache directory.
        assertNotNull(BitmapFactory.decodeFile(new File(game.getCacheDir(), "images/" + name).getPath()));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(APP));
    }

    @Test
    public void promoStripShowsServedAppsAndOpensTheirRedirect() throws Exception {
        // The promo list names two apps, each with an icon file given relative to the promo host.
        serve("{\"items\":[{\"app\":\"com.x.a\",\"icon\":\"a.png\"},{\"app\":\"com.x.b\",\"icon\":\"b.png\"}]}");
        PuzzleMenuActivity menu = menu();
        PromoLinearLayout strip = tools(menu).getPromoLayout();
        // The strip gains one child per served item.
        await(() -> strip.getChildCount() == 2);
        // Requests sent through a proxy carry the full URL, so the icon requests are recorded with
        // their own host and path.
        await(() -> asked.contains("http://promo.studio.example/puzzlekidsgirls/a.png")
                && asked.contains("http://promo.studio.example/puzzlekidsgirls/b.png"));
        // The child at index 1 is the second served app, com.x.b.
        strip.getChildAt(1).performClick();
        Intent redirect = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        // The redirect targets the tapped app and names this app as the source, on a different
        // host from the icons.
        assertEquals("https://promo.example/redirect.php?toID=com.x.b&fromID=" + APP, redirect.getDataString());
    }

    @Test
    public void promoStripStaysEmptyWhenListCannotBeHad() throws Exception {
        // With no list given, every request gets a 500.
        serve(null);
        PromoLinearLayout strip = tools(menu()).getPromoLayout();
        // The list is asked for directly at the base URL, so it is recorded as a bare path, unlike
        // the icons' full URLs.
        await(() -> asked.contains("/promo.json"));
        // await cannot wait for something that never happens. This instead gives the failed
        // response ten rounds to reach the strip before checking it stayed empty.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(0, strip.getChildCount());
    }

    /**
     * The promo server on this machine; null answers 500. It also stands as the HTTP proxy, so
     * the icons, which the code fetches from its own host, are asked for here.
     */
    private void serve(String json) throws Exception {
        // Port 0 asks the system for a free port, and a backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            boolean list = json != null && exchange.getRequestURI().getPath().equals("/promo.json");
            byte[] body = list ? json.getBytes(StandardCharsets.UTF_8) : new byte[0];
            // The list path gets 200 with its body, and other paths get 404. With no list,
            // everything gets 500. A length of -1 tells HttpServer there is no body. For example,
            // an icon request while a list is served gets 404 with nothing written.
            exchange.sendResponseHeaders(list ? 200 : json == null ? 500 : 404, list ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        // The base URL ends with a slash.
        System.setProperty("promo.baseUrl", "http://127.0.0.1:" + port + "/");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    private static ToolsVH tools(PuzzleMenuActivity menu) throws Exception {
        // The tools row is the view holder whose menu item has type TOOLS.
        return (ToolsVH) holder(menu.findViewById(R.id.rvMenu), item -> item.getMenuItemType() == MenuItemType.TOOLS);
    }

    /** Taps a button of the rate dialog in front, which must ask the given question. */
    private static void answer(PuzzleMenuActivity menu, int question, int button) {
        View dialog = fragment(menu, DialogRate.class).requireView();
        // Checks the question text first, so a wrong step in the dialog fails here instead of at a
        // later tap.
        assertEquals(menu.getString(question), ((TextView) dialog.findViewById(R.id.mainText)).getText().toString());
        dialog.findViewById(button).performClick();
    }

    /** The intent a started chooser wraps. */
    private static Intent chosen(Activity activity, String action) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the intent it offers in EXTRA_INTENT.
        Intent wrapped = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, wrapped.getAction());
        return wrapped;
    }
}
