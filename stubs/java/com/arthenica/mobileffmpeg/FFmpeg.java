package com.arthenica.mobileffmpeg;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (not served by any registry): runs the machine's ffmpeg
 * (Debian's package) with the same arguments and returns its exit code.
 */
public class FFmpeg {

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            // Output is discarded here, unlike mobile-ffmpeg, which logs it.
            Process process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .redirectOutput(new File("/dev/null"))
                    .start();
            return process.waitFor();
        } catch (Exception e) {
            return 1;
        }
    }
}
