/*
 * Runs Main.main with System.out swapped for a buffer and checks the printed text for an arcade
 * level, a campaign run and three malformed commands.
 */
package peli;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.Test;

public class MainTest {

	private static String run(String... args){
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			Main.main(args);
		} finally {
			// Restored in finally, so a throwing main does not leave later output captured.
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void commandsPrintWhatTheWindowWouldShow(){
		// A typed mode is not the literal the old code compares with ==.
		String arcade = run("arcade", "5", new String("ninjaMode"));
		assertTrue(arcade.contains("type 10 at ") && arcade.contains("shot_freq 9995 orders 4"));

		String campaign = run("campaign", "3", "1500");
		// Battles are drawn at random: any owner, any surviving fleet.
		assertTrue(Pattern.compile("tick 1000:\n  Planet 1: Player\\d, production ").matcher(campaign).find());
		assertTrue(Pattern.compile("tick 1500:(\n.*)*\n  fleet \\d+: Player\\d, strength [1-9]").matcher(campaign).find());

		// One planet is below the minimum of 2; "campaign 3" throws on the missing args[2]; no
		// arguments throws on args[1]. Each of these prints the usage.
		assertTrue(run("campaign", "1", "10").startsWith("usage: "));
		assertTrue(run("campaign", "3").startsWith("usage: "));
		assertTrue(run().startsWith("usage: "));
	}
}
