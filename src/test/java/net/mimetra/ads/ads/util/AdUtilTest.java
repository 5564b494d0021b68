/*
 * Shows that AdUtil.parse stops at the first entry lacking a key. The second entry loses its
 * tracking link and a copy of the first is appended third, yet only AD1 comes back, so the third
 * entry is never reached.
 */
package net.mimetra.ads.ads.util;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import net.mimetra.ads.ads.model.AdRespond;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {

	@Test
	public void entryMissingAKeyEndsParsing() throws Exception {
		JSONObject answer = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/ads.json")), "UTF-8"));
		JSONArray data = answer.getJSONArray(AdConfig.DATA);
		JSONObject incomplete = new JSONObject(data.getJSONObject(1).toString());
		incomplete.remove(AdConfig.rsLINK_TRACKING);
		data.put(1, incomplete);
		data.put(data.getJSONObject(0));
		List<AdRespond> ads = AdUtil.parse(answer.toString());
		assertEquals(1, ads.size());
		assertEquals("AD1", ads.get(0).getCode());
	}
}
