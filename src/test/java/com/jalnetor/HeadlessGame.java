/*
 * Runs the game on the headless backend's loop thread and lets tests touch it only there: on, when
 * and frame post runnables that run before a frame and block the test until done, for at most 30
 * seconds. create swaps in GL, graphics and input before the game's own create, so every screen is
 * built against them.
 */
package com.jalnetor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.interfaces.AndroidInterface;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the real game on libGDX's headless backend with a 320x480 screen, a GL
 * stand-in that reports shaders compiled and programs linked, and an input that keeps the
 * game's processor, so that taps and keys reach the stage. The phone's calls are recorded.
 */
public class HeadlessGame {
	/**
	 * Resolved under the headless external path, the same folder clearProgress deletes from, so
	 * the two must agree.
	 */
	static final String PREFS_DIR = ".prefs-test/";

	public final List<String> calls = new CopyOnWriteArrayList<>();
	public final JalneTorGame game;
	final HeadlessApplication app;
	final CountDownLatch disposed = new CountDownLatch(1);

	/** Forgets the saved progress, as on a new install. */
	public static void clearProgress() {
		new File(HeadlessFiles.externalPath + PREFS_DIR, "SupperAttack").delete();
	}

	public HeadlessGame() throws Exception {
		CountDownLatch created = new CountDownLatch(1);
		AndroidInterface phone = (AndroidInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {AndroidInterface.class}, (p, m, a) -> calls.add(m.getName()) ? null : null);
		game = new JalneTorGame(phone) {
			@Override
			public void create() {
				Gdx.gl = Gdx.gl20 = gl();
				// The original graphics is kept only for its frame time; the fixed 320x480 size
				// makes AbstractGameScreen's scale factors exactly 1.
				Graphics clock = Gdx.graphics;
				Gdx.graphics = new MockGraphics() {
					public int getWidth() { return 320; }
					public int getHeight() { return 480; }
					public int getBackBufferWidth() { return 320; }
					public int getBackBufferHeight() { return 480; }
					public float getDeltaTime() { return clock.getDeltaTime(); }
				};
				// tapNow and key fetch the processor from here, so whichever screen set it last
				// receives the input.
				Gdx.input = new MockInput() {
					InputProcessor processor;
					public void setInputProcessor(InputProcessor p) { processor = p; }
					public InputProcessor getInputProcessor() { return processor; }
				};
				super.create();
				created.countDown();
			}

			@Override
			public void dispose() {
				super.dispose();
				disposed.countDown();
			}
		};
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = PREFS_DIR;
		app = new HeadlessApplication(game, config);
		// HeadlessApplication starts its loop on another thread, so the constructor waits here
		// until create has run.
		if (!created.await(30, TimeUnit.SECONDS)) throw new IllegalStateException("game did not start");
	}

	static GL20 gl() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
			// Matches glGetShaderiv and glGetProgramiv asking for compile or link status; writing
			// 1 makes ShaderProgram accept the shader.
			if (a != null && a.length == 3 && a[2] instanceof IntBuffer
					&& ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) a[2]).put(0, 1);
			// Every object that GL creates gets a non-zero handle.
			return m.getReturnType() == int.class ? 1 : m.getReturnType() == boolean.class ? false : null;
		});
	}

	/** Runs c on the game's thread at the start of the next frame and returns its result. */
	public <T> T on(Callable<T> c) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		app.postRunnable(() -> {
			try {
				result.complete(c.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		// An exception thrown by c comes back here wrapped in an ExecutionException.
		return result.get(30, TimeUnit.SECONDS);
	}

	/** Checks cond at the start of every frame, and runs then in the first frame where it holds. */
	public void when(BooleanSupplier cond, Runnable then) throws Exception {
		CompletableFuture<Void> done = new CompletableFuture<>();
		app.postRunnable(new Runnable() {
			public void run() {
				try {
					if (!cond.getAsBoolean()) {
						// The loop runs a copy of the queue, so a runnable posted now waits for
						// the next frame, and the check runs once a frame.
						app.postRunnable(this);
						return;
					}
					then.run();
					done.complete(null);
				} catch (Throwable t) {
					done.completeExceptionally(t);
				}
			}
		});
		done.get(30, TimeUnit.SECONDS);
	}

	public void waitFor(BooleanSupplier cond) throws Exception {
		when(cond, () -> {});
	}

	/** Lets the game render one frame. */
	public void frame() throws Exception {
		// The first post may run in a frame already under way; the second then waits for the next
		// one, so at least one render lies between them.
		on(() -> null);
		on(() -> null);
	}

	/** A tap at (x, y) of the 320x480 design, y up. */
	public void tap(float x, float y) throws Exception {
		on(() -> tapNow(x, y));
	}

	public boolean tapNow(float x, float y) {
		InputProcessor input = Gdx.input.getInputProcessor();
		// Screen y counts down from the top, so design y 100 becomes 380; the values pass as
		// pixels, equal to design units only on this 320x480 screen.
		input.touchDown((int) x, (int) (480 - y), 0, 0);
		return input.touchUp((int) x, (int) (480 - y), 0, 0);
	}

	public void key(int keycode) throws Exception {
		on(() -> Gdx.input.getInputProcessor().keyDown(keycode));
	}

	public void close() throws InterruptedException {
		app.exit();
		// exit only asks the loop to stop; this waits up to 30 seconds for dispose and returns
		// quietly if it has not run.
		disposed.await(30, TimeUnit.SECONDS);
	}
}
