package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.location.xml.WirelessXml;
import app.radio2.NetworkId;
import app.radio2.RadioType;
import app.time.ElapsedTime;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Deflater;

import javax.xml.parsers.DocumentBuilderFactory;

import network.NetworkResponse;

import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The positioning client's public call runs to its own licence refusal: no API key is set. */
@RunWith(RobolectricTestRunner.class)
public class WpsApiTest {
    /** Each test's application starts Koin; Android makes one per process. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void checkAuthorizedRefusesWithoutAKey() {
        List<String> heard = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public int onStatus(WpsStatus status) {
                heard.add(status.name());
                return 0;
            }

            @Override
            public void onComplete() {
                heard.add("complete");
            }
        };

        boolean authorized = new WpsApi(RuntimeEnvironment.getApplication()).checkAuthorized(callback);

        assertFalse(authorized);
        assertEquals(List.of("WPS_ERROR_UNAUTHORIZED", "complete"), heard);
    }

    /** HTTP's deflate coding, as a server answers the client's Accept-Encoding: a zlib stream. */
    @Test
    public void aDeflateEncodedAnswerIsRead() throws Exception {
        String answer = "<TilingRS><tile id=\"t1\"/></TilingRS>";
        Deflater deflater = new Deflater();
        deflater.setInput(answer.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        byte[] buffer = new byte[256];
        int length = deflater.deflate(buffer);
        deflater.end();
        BasicHttpResponse answered = new BasicHttpResponse(new BasicStatusLine(HttpVersion.HTTP_1_1, 200, "OK"));
        answered.addHeader("Content-Encoding", "deflate");
        answered.setEntity(new ByteArrayEntity(Arrays.copyOf(buffer, length)));

        NetworkResponse response = new NetworkResponse(null, answered, "https://wps.example/tiling", "POST", ElapsedTime.now());

        assertEquals(answer, new String(response.content.readNBytes(answer.length()), StandardCharsets.UTF_8));
    }

    @Test
    public void parseTilesReturnsTheTilesOfTheAnswer() throws Exception {
        String answer = "<TilingRS base-url=\"https://tiles.example\">"
                + "<tile id=\"t1\" version=\"3\" size=\"100\" nap=\"12\"><url>/t1.bin</url></tile>"
                + "<user-tile id=\"u1\" version=\"1\"><url>/u1.bin</url></user-tile></TilingRS>";
        org.w3c.dom.Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8)));

        List tiles = WirelessXml.parseTiles(document, RadioType.APS, false);

        assertEquals(1, tiles.size());
        NetworkId tile = (NetworkId) tiles.get(0);
        assertEquals("t1", tile.name);
        assertEquals(3, tile.index);
        assertEquals(RadioType.AP, tile.radio);
        assertEquals("https://tiles.example /tiling/t1.bin", tile.key);
    }
}
