/*
 * Robolectric test of the destination-image service against a JDK HttpServer on a free local port.
 * Before the test, a handler is registered that counts every request, serves PICTURE only for
 * /images/LIS.jpg and answers 404 for any other path. destinationImageUrl in Localization is
 * pointed at that server, with {CODE} as the place the service fills with each code. The test
 * calls onHandleWork directly with a map of requested codes, then checks the files under
 * destination_images and the request count.
 */
package com.dalrotia.mdp.uiKitCommon.imagemanager.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cards' destination pictures are fetched from the configured image server and kept on disk. */
@RunWith(RobolectricTestRunner.class)
public class DestinationImageIntentServiceTest {
    /**
     * This is the body served for the one known picture, and the stored file must match it byte
     * for byte.
     */
    private static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
    private HttpServer images;
    /**
     * Requests are counted from the server's handler thread and read on the test thread, which is
     * why an atomic counter is used.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startImageServer() throws Exception {
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/images/", exchange -> {
            requests.incrementAndGet();
            boolean known = exchange.getRequestURI().getPath().equals("/images/LIS.jpg");
            // A length of -1 sends the 404 with no body, which is what HttpServer expects when
            // nothing will be written.
            exchange.sendResponseHeaders(known ? 200 : 404, known ? PICTURE.length : -1);
            if (known) exchange.getResponseBody().write(PICTURE);
            exchange.close();
        });
        images.start();
        // The port is only known once the server is bound, so the URL is built here from the bound
        // address.
        Localization.put("destinationImageUrl", "http://127.0.0.1:" + images.getAddress().getPort() + "/images/{CODE}.jpg");
    }

    @After
    public void stopImageServer() {
        images.stop(0);
    }

    @Test
    public void requestedPicturesAreFetchedOnceAndKept() throws Exception {
        HashMap<Integer, String> requested = new HashMap<>();
        // The code is given in lower case, but the file saved and requested is LIS.jpg, so the
        // code is upper-cased before it is fetched and used as a file name.
        requested.put(0, "lis");
        requested.put(1, "XXX");
        DestinationImageIntentService service = Robolectric.buildService(DestinationImageIntentService.class).create().get();

        service.onHandleWork(new Intent().putExtra("imagesRequested", requested));

        File dir = new File(service.getFilesDir(), "destination_images");
        assertArrayEquals(PICTURE, Files.readAllBytes(new File(dir, "LIS.jpg").toPath()));
        assertFalse(new File(dir, "XXX.jpg").exists());
        // There are two requests, one per code: the known picture is saved, and the 404 for XXX
        // leaves no file behind.
        assertEquals(2, requests.get());

        service.onHandleWork(new Intent().putExtra("imagesRequested", requested));
        // On the second call LIS.jpg is already on disk and is not fetched, while XXX still has no
        // file and is requested again, so the count goes from 2 to 3.
        assertEquals("a kept picture is not fetched again", 3, requests.get());
    }
}
