import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Scanner;

import javax.imageio.ImageIO;

/**
 * Reads level files from the levels folder and bundled resources. Each call replaces the shared
 * scan field.
 */
public class ReadFile {
	private Scanner scan; 

	/**
	 * Will read the map if file has correct format
	 * 
	 * @param file
	 *            path to levelProfile ( without "_Field.txt"), part of map that
	 *            needs to be read
	 * @return returns map
	 *
	 *         TODO: add some error handling
	 */
	public int[][] readField(String file,String part) {
		int[][] res = null;
		String pad = getJarPos() + "/levels/" + file + "_Field.txt";
		try {
			scan = new Scanner(new File(pad));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new UncheckedIOException(e);
		}
		// A level file starts with height then width, e.g. "10 12" gives int[10][12]. Named
		// sections follow, each with height*width integers; if part isn't found the array stays
		// all zeros.
		int hoogte = scan.nextInt();
		int breedte = scan.nextInt();
		res = new int[hoogte][breedte];
		
		while (scan.hasNext()) {
			// The first nextLine after the integers returns the rest of that line, so section
			// names must stand on their own lines.
			String data = scan.nextLine();
			if (data.equals(part)) {
				for (int i = 0; i < hoogte; i++) {
					for (int j = 0; j < breedte; j++) {
						res[i][j] = scan.nextInt();
					}
				}
			}
		}
		scan.close();
		return res;
	}

	/**
	 * Will read from file the coordinates of the Soldiers
	 * 
	 * @param file
	 *            path to levelProfile
	 * @param team
	 *            part of layer to read (examples: "BG" or "GG").
	 * @return ArrayList of soldiers that need to be added to the team
	 *
	 *         TODO: add some error handling
	 */
	public ArrayList<Soldaat> SoldierInit(String file, String team) {
		String pad = getJarPos() + "/levels/" + file + "_Field.txt";

		ArrayList<Soldaat> res = new ArrayList<>();
		Boolean flag = false;
		try {
			scan = new Scanner(new File(pad));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new UncheckedIOException(e);
		}
		while (scan.hasNext()) {
			String data = scan.nextLine();
			// Lines between "<team>Init" and "<team>Init_compleet" each hold three integers, e.g.
			// "2 3 5" gives new Soldaat(2, {3, 5}, team). The header line itself is skipped.
			if (data.equals(team + "Init")) {
				flag = true;
				data = scan.nextLine();
			}
			if (data.equals(team + "Init_compleet")) {
				flag = false;
			}
			if (flag) {
				String[] dat = data.split(" ");
				int[] pos = { Integer.parseInt(dat[1]), Integer.parseInt(dat[2]) };
				res.add(new Soldaat(Integer.parseInt(dat[0]), pos, team));
			}
		}
		scan.close();
		return res;
	}

	/**
	 * Will read in the file namen.txt
	 * 
	 * @param team
	 *            gets required names for specific team ("BG" or "GG")
	 * @return List of names that can be used for soldiers
	 */
	public ArrayList<String> ReadNamen(String team) {
		ArrayList<String> res = new ArrayList<>();
		try (BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(getClass().getResource("resources/namen.txt")
							.openStream()))) {
			Boolean flag = false;
			String data = "";
			// namen.txt must contain an "end" line. Otherwise readLine returns null, equals
			// throws, and the names read so far are returned.
			while (!data.equals("end")) {
				data = bufferedReader.readLine();
				if (data.equals(team + "Namen")) {
					flag = true;
					data = bufferedReader.readLine();
				}
				if (data.equals(team + "Namen_compleet")) {
					flag = false;
				}
				if (flag) {
					res.add(data);
				}
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Will read in the mapSet
	 * 
	 * @return List of groundtextures and collision/place in list
	 */
	public Image[] readTextures() {
		Image[] res = null;
		try (BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(getClass().getResource("resources/GroundMap.txt")
							.openStream()))) {
			// The first line gives the array length, then "index texture" lines follow. Each index
			// must be below that length.
			int len = Integer.parseInt(bufferedReader.readLine());
			int scale = (int) (32 * Game.game.scale);
			res = new Image[len];

			String data = bufferedReader.readLine();
			while (data != null) {
				String[] temp = data.split(" ");
				int place = Integer.parseInt(temp[0]);
				String texture = temp[1];
				URL url = getClass().getResource("resources/" + texture + ".png");
				BufferedImage img;
				try {
					img = ImageIO.read(url);
				} catch (IOException e) {
					img = null;
					e.printStackTrace();
				}
				data = bufferedReader.readLine();
				res[place] = img.getScaledInstance(scale, scale, BufferedImage.SCALE_AREA_AVERAGING);
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Will return the path of dir where jar-file is placed
	 * 
	 * @return absolute path(as String) of jarfile-directory
	 */
	public static String getJarPos() {
		// This is the parent directory of the jar, or of the class folder when run unpacked.
		CodeSource codeSource = Game.class.getProtectionDomain().getCodeSource();
		File jarFile;
		try {
			jarFile = new File(codeSource.getLocation().toURI().getPath());
		} catch (URISyntaxException e) {
			jarFile = null;
			e.printStackTrace();
		}
		String jarDir = jarFile.getParentFile().getPath();
		System.out.println(jarDir);
		return jarDir;
	}
}
