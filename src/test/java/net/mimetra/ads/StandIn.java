package net.mimetra.ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the ad server stand-in (stubs/AdServer.java) as its own process, once per test JVM, and
 * keeps the request paths it prints.
 */
public final class StandIn {

	/** The ads file that the stand-in serves; start() resets it to a copy of stubs/ads.json. */
	public static final Path ADS = Paths.get("target/stand-in-ads.json");
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private static Process process;

	/** Resets ADS, then starts the stand-in serving it, if not yet running, and waits until it listens. */
	public static synchronized void start() throws Exception {
		Files.copy(Paths.get("stubs/ads.json"), ADS, StandardCopyOption.REPLACE_EXISTING);
		if (process != null) {
			return;
		}
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		process = new ProcessBuilder(java, "stubs/AdServer.java", ADS.toString()).redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		String first = out.readLine();
		System.out.println("stand-in: " + first);
		if (first == null || !first.startsWith("AdServer listening")) {
			throw new IllegalStateException("the ad server stand-in did not start: " + first);
		}
		Thread reader = new Thread(() -> {
			try {
				for (String line; (line = out.readLine()) != null; ) {
					System.out.println("stand-in: " + line);
					requests.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowMainLooper().idle();
		}
	}

	/** The paths received from index {@code from} on that start with the prefix. */
	public static List<String> since(int from, String prefix) {
		List<String> found = new ArrayList<String>();
		synchronized (requests) {
			for (String path : requests.subList(from, requests.size())) {
				if (path.startsWith(prefix)) {
					found.add(path);
				}
			}
		}
		return found;
	}

	/** The query that a tracking path carries between "resize:" and the next "/". */
	public static String query(String path) {
		String encoded = path.substring(path.indexOf(':') + 1, path.lastIndexOf('/'));
		return new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
	}
}
