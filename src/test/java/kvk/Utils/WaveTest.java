/*
 * Unit tests of Wave. One traces a wave until a power-3 bullet would have covered the distance to
 * the opponent, then checks the recorded angle and distance and that later calls change nothing.
 * The other checks that getComVal is 0 for equal or mirrored situations and positive otherwise.
 */
package kvk.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WaveTest
{
	@Test
	public void recordsAngleAndDistanceOnceAPower3BulletWouldHaveArrived()
	{
		Point start = new Point(400, 300);
		Wave wave = new Wave(start, 100, 0, 220, 0, 0);
		// 220 from the start at 0.3 rad right of the bearing: 20 ticks at 11 per tick.
		Point opponent = Fct.calcXY(start, 0.3, 220);
		// After 19 ticks the wave has covered 19 × 11 = 209, short of 220, so the start point is
		// unchanged.
		wave.test(opponent, 119);
		assertEquals(400, wave.getStartPoint().getX(), 1e-9);
		wave.test(opponent, 120);
		assertEquals(0.3, wave.getStartPoint().getX(), 1e-9);
		assertEquals(220, wave.getStartPoint().getY(), 1e-9);
		// Once reached, a new opponent position is ignored.
		wave.test(Fct.calcXY(start, -1.0, 100), 130);
		assertEquals(0.3, wave.getStartPoint().getX(), 1e-9);
		assertEquals(220, wave.getStartPoint().getY(), 1e-9);
	}

	@Test
	public void comparesSituationsDirectAndMirrored()
	{
		Point start = new Point(400, 300);
		Wave wave = new Wave(start, 0, 0, 200, 5, 2);
		Wave alike = new Wave(start, 7, 0, 200, 5, 2);
		Wave mirrored = new Wave(start, 14, 0, 200, -5, 2);
		Wave farther = new Wave(start, 21, 0, 200, 5, 4);
		assertEquals(0, wave.getComVal(alike, 1.0), 1e-9);
		assertEquals(0, wave.getComVal(mirrored, -1.0), 1e-9);
		assertTrue(wave.getComVal(mirrored, 1.0) > 0);
		assertTrue(wave.getComVal(farther, 1.0) > 0);
	}
}
