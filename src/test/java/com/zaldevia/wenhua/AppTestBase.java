package com.zaldevia.wenhua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevia.wenhua.lalala.http.HttpUtil;
import com.zaldevia.wenhua.myapp.customview.GlideApp;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Starts the news API stand-in (stubs/newsapi.py) once per run and points the JVM's HTTP proxy at it,
 * the setting through which the app's own URLs reach it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static int port;

    /** HttpUtil and Glide outlive a test: let its requests answer here, not in the next test. */
    @After
    public void settle() throws Exception {
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        await(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        GlideApp.tearDown();
    }

    public static synchronized void start() throws Exception {
        if (port == 0) {
            int free = freePort();
            Process server = new ProcessBuilder("python3", "stubs/newsapi.py", "" + free).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            for (long end = System.currentTimeMillis() + 10000; port == 0; Thread.sleep(50)) {
                try (Socket ignored = new Socket("127.0.0.1", free)) {
                    port = free;
                } catch (Exception e) {
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                }
            }
        }
        proxyAt(port);
    }

    /** Points the proxy at a port where nothing listens, so every request fails. */
    public static void stop() throws Exception {
        proxyAt(freePort());
    }

    public static void proxyAt(int proxyPort) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + proxyPort);
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper, with the clock, until done holds; fails after 20 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The list's failure view (the adapter's empty view, alone in the list) once laid out, else null. */
    public static TextView emptyView(RecyclerView list) {
        View row = list.getChildCount() == 1 ? ((ViewGroup) list.getChildAt(0)).getChildAt(0) : null;
        return row instanceof TextView ? (TextView) row : null;
    }

    /** Scrolls to the list's last row, the load-more footer, and gives its text once laid out. */
    public static String footer(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return last != null && last.itemView instanceof TextView ? ((TextView) last.itemView).getText().toString() : "";
    }
}
