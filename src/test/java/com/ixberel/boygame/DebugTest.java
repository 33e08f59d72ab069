package com.ixberel.boygame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
	@Test
	public void debug() throws Exception {
		Player player = GamePlayTest.inGame(50, 120);
		long t = System.nanoTime();
		for (int i = 0; i < 3000; i++) {
			player.frames(1);
			if (i % 100 == 0) {
				java.util.List<?> stu = (java.util.List<?>) player.look("stuarray");
				Stupido s = (Stupido) stu.get(0);
				System.out.println("DBG " + i + " " + player.state() + " ms/frame=" + (System.nanoTime() - t) / 100e6 + " stu=" + s.getCenterX() + "," + s.getCenterY() + " boy=" + GameScreen.getIxberel().getCenterY() + " shield=" + GameScreen.shield);
				t = System.nanoTime();
			}
			if (player.state().equals("Revive")) player.tap(420, 225);
		}
	}
}
