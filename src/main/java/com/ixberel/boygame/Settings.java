/*
 * Keeps game settings and progress in static fields shared by all screens, and writes or reads
 * them as a settings file through FileIO. save writes seven lines: three booleans, then the four
 * one-slot int arrays. load reads them back in that same order, so the two methods must change
 * together. Both methods drop I/O and parse errors without reporting them.
 */
package com.ixberel.boygame;

import com.ixberel.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
    public static boolean soundEnabled = true;
    public static boolean powershield = true;
    public static boolean powermagnet = true;
    /**
     * These are one-slot arrays; index 0 is the only entry any loop here touches.
     */
    public static int[] highscores = new int[1];
    public static int[] revive = new int [1];
    public static int[] coins = new int[1];
    public static int[] sound = new int[1];
    static {
    	for (int i = 0; i < 1; i++)
    		revive[i] = 50;
    }

    /**
     * Each value goes on its own line. The close in finally flushes whatever was buffered, even
     * after a failed write.
     */
    public static void save(FileIO files) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(
                    files.writeFile(".waterboygame")));
            out.write(Boolean.toString(soundEnabled));
            out.write("\n");
            out.write(Boolean.toString(powershield));
            out.write("\n");
            out.write(Boolean.toString(powermagnet));
            out.write("\n");
            for (int i = 0; i < 1; i++) {
                out.write(Integer.toString(highscores[i]));
                out.write("\n");
            }
        
            for (int i = 0; i < 1; i++) {
                out.write(Integer.toString(revive[i]));
                out.write("\n");
            }
            for (int i = 0; i < 1; i++) {
                out.write(Integer.toString(coins[i]));
                out.write("\n");
            }
            
            for (int i = 0; i < 1; i++) {
                out.write(Integer.toString(sound[i]));
                out.write("\n");
            }
        } 
        catch (IOException e) {
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
    }
    	public static void load(FileIO files) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(
                    files.readFile(".waterboygame")));
            // same order as written by save()
            soundEnabled = Boolean.parseBoolean(in.readLine());
            // parseBoolean returns false for null, so a short file turns these flags off rather
            // than failing.
            powershield = Boolean.parseBoolean(in.readLine());
            powermagnet = Boolean.parseBoolean(in.readLine());
            for (int i = 0; i < 1; i++) {
                // parseInt throws NumberFormatException on a missing or non-numeric line. The
                // exception is caught, so values already read keep their new values and the rest
                // keep their old ones.
                highscores[i] = Integer.parseInt(in.readLine());
            }
            
            for (int i = 0; i < 1; i++) {
                revive[i] = Integer.parseInt(in.readLine());
            }
            
            for (int i = 0; i < 1; i++) {
                coins[i] = Integer.parseInt(in.readLine());
            }
            
            for (int i = 0; i < 1; i++) {
                sound[i] = Integer.parseInt(in.readLine());
            }
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
    }
    
    /**
     * With one slot, the shift loop never runs because j=0 is not greater than 0. A higher score
     * just replaces slot 0: with 120 stored, addScore(150) gives 150, while addScore(100) leaves
     * 120.
     */
    public static void addScore(int score) {
        for (int i = 0; i < 1; i++) {
            if (highscores[i] < score) {
                for (int j = 0; j > i; j--)
                    highscores[j] = highscores[j - 1];
                highscores[i] = score;
                break;
            }
        }
    }
    
    /**
     * Follows the same rule as addScore, so revive[0] only ever rises.
     */
    public static void addRevive(int rev) {
    	for (int i = 0; i < 1; i++) {
    		if (revive[i] < rev) {
    			for (int j = 0; j > i; j--)
    				revive[j] = revive[j - 1];
    			revive[i] = rev;
    			break;
    		}   		
    	}
    }
    
    /**
     * There is no comparison here: coins[0] is always overwritten with the argument, which can
     * lower it.
     */
    public static void addCoins(int coin) {
    	for (int i = 0; i < 1; i++) {
    			for (int j = 0; j > i; j--)
                    coins[j] = coins[j - 1];
                coins[i] = coin;
    	}
    }
    
    /**
     * Like addScore, sound[0] is replaced only by a larger value.
     */
    public static void addSound(int sounds) {
    	for (int i = 0; i < 1; i++) {
    		if (sound[i] < sounds) {
    			for (int j = 0; j > i; j--)
    				sound[j] = sound[j - 1];
    			sound[i] = sounds;
    			break;
    		}   		
    	}
    }
}
