import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/* Starts the applet as javaws does: a stub and context hand it the code
 * base (the folder of the JNLP file and the sounds) and audio clips, and
 * init runs on the event thread with the applet in a shown Frame.
 */
class AppletHarness {
	Frame frame = new Frame();
	Test0011 applet = new Test0011();
	Map<String, Clip> clips = new HashMap<>();

	/* An audio clip that counts how it was used. */
	static class Clip implements AudioClip {
		int plays, loops, stops;
		public void play() { plays++; }
		public void loop() { loops++; }
		public void stop() { stops++; }
	}

	AppletHarness() throws Exception {
		URL codebase = new File("src/main/jnlp").toURI().toURL();
		Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, m, args) -> {
			switch (m.getName()) {
			case "getCodeBase": case "getDocumentBase": return codebase;
			case "getAppletContext": return proxy;
			case "isActive": return true;
			case "getAudioClip":
				URL url = (URL) args[0];
				assertTrue(url.toString(), new File(url.toURI()).isFile());
				Clip clip = new Clip();
				clips.put(new File(url.getPath()).getName(), clip);
				return clip;
			default: return null;
			}
		});
		onEdt(() -> {
			applet.setStub((AppletStub) host);
			frame.add(applet);
			applet.init();
			frame.setSize(800, 530);
			frame.setVisible(true);
		});
	}

	void close() throws Exception {
		onEdt(frame::dispose);
	}

	static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/* Types text into a field and presses Enter. */
	void enter(TextField field, String text) throws Exception {
		onEdt(() -> {
			field.setText(text);
			field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
		});
	}

	void click(Button button) throws Exception {
		onEdt(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
	}

	void choose(Choice choice, String item) throws Exception {
		onEdt(() -> {
			choice.select(item);
			choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		});
	}

	void check(Checkbox box) throws Exception {
		onEdt(() -> {
			box.setState(true);
			box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), ItemEvent.SELECTED));
		});
	}

	/* Waits for a repaint to bring the field a text other than old. */
	static String changed(TextField field, String old) throws Exception {
		waitfor(() -> !field.getText().equals(old), 5);
		return field.getText();
	}

	static void waitfor(BooleanSupplier condition, double seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
