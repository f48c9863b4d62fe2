import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/**
 * Translates an AAR built on the old support library (android.support.*) to AndroidX with jetifier's default
 * mapping, as Android's own build does for such libraries. Run by build/android-prep.py with the jars that
 * pom.xml copies to target/jetifier on the class path.
 *
 * Usage: java -cp 'target/jetifier/*' build/Jetify.java IN.aar OUT.aar
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
