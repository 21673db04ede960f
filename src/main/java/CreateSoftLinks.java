/*
 * Recursively walks a source tree and, for each file whose path ends with the given suffix, places
 * a symbolic link at the same relative path under a destination root, replacing any existing file
 * there. main reads the arguments and starts the walk.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class CreateSoftLinks {
	private static boolean debug = true;
	
	public static void main(String[] args) {
		// Unless exactly four arguments are given, all of them are replaced by built-in defaults.
		if (args.length != 4) {
			args = new String[] { 
					"C:\\Games\\BMS163\\脚本\\冒险岛：传说世界",
					"C:\\Games\\BMS163",
					"ini",
					"true"
			};
		}
		
		String from = args[0];
		String to = args[1];
		String type = args[2];
		debug = Boolean.parseBoolean(args[3]);
		if (debug) System.out.println("input = " + Arrays.toString(args));
		createLinks(new File(from), from, to, type);
	}

	private static void createLinks(File parentFile, String from, String to, String type) {
		try {
			if (!parentFile.exists()) return;
			File[] fileArr = parentFile.listFiles();
			if (fileArr == null || fileArr.length == 0) return;
			for (File curFile : fileArr) {
				if (debug) System.out.println("curFile = " + curFile.getPath());
				if (curFile.isDirectory()) {
					createLinks(curFile, from, to, type);
				} else if (curFile.getPath().endsWith(type)){
					// Cuts the source root's absolute path off the front, e.g. root C:\a and file
					// C:\a\x\y.ini give to + "\x\y.ini".
					File targetFile = new File(to + curFile.getAbsolutePath().substring(new File(from).getAbsolutePath().length()));
					if (targetFile.exists()) {
						targetFile.delete();
					}
					if (debug) System.out.println("targetFile = " + targetFile.getPath());
					Files.createSymbolicLink(targetFile.toPath(), curFile.toPath().toAbsolutePath());
				}
			}
		} catch (IOException e) {
			// The catch sits outside the loop, so one failed link skips the remaining files of
			// that directory.
			e.printStackTrace();
		}
	}

}
