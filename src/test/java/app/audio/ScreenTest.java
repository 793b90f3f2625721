package app.audio;

import static androidx.compose.ui.test.FindersKt.onNodeWithText;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    @Rule
    public ComposeTestRule rule = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Test
    public void startShowsTheScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        onNodeWithText(rule, "Connect to your PC", false, false, false).assertExists(null);
        onNodeWithText(rule, "Sound", false, false, false).assertExists(null);
        onNodeWithText(rule, "Start", false, false, false).assertExists(null);
    }
}
