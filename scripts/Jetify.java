// Run by scripts/android-resources.sh: java -cp 'target/jetifier/*' scripts/Jetify.java IN.aar OUT.aar
// Rewrites a pre-AndroidX library (android.support.*) to its AndroidX form with the jetifier.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Collections;

public class Jetify {
  public static void main(String[] args) {
    Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, false, true, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
  }
}
