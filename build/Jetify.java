import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites a support-library AAR (classes, layouts, manifest) to androidx with the jetifier
 * processor and its default mapping. Usage: java -cp 'jetifier jars/*' Jetify.java in.aar out.aar
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // args[0] is the input AAR and args[1] the output; with fewer than two arguments this
        // throws before any archive is read.
        FileMapping mapping = new FileMapping(new File(args[0]), new File(args[1]));
        // One mapping per run, so each run converts a single archive.
        processor.transform2(Collections.singleton(mapping), true, false);
    }
}
