/*
 * Drives a chat between a signed-in rider and the driver who accepted their ride, through
 * ChatActivity, the test backend and the Firebase database, under Robolectric. Setup puts a driver
 * online at the device's coordinates, requests and accepts a ride, then waits for MainActivity to
 * show ServiceFlowFragment, whose chat button opens the chat. The checks run in order on the one
 * adapter: an empty message adds nothing, a typed message adds one row and one backend record, and
 * a message pushed under the ride id adds a second row. A cancelled permission request leaves the
 * chat open, and a recorded voice note adds a third row. The Microphone shadow, registered through
 * @Config, puts bytes in the recorder's output file when recording stops.
 */
package com.ixtavel.user.chat;

import android.Manifest;
import android.app.Application;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with the driver: text both ways, an empty message not sent, a voice note. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatTest.Microphone.class)
public class ChatTest {

    /** The device's microphone: what it heard is in the recorder's file once recording stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Runs in place of MediaRecorder.stop. It writes a fixed 12-byte header to the output path
         * set on the recorder, then runs the shadow's own stop, so the recording the chat stops
         * leaves a non-empty file behind.
         */
        @Implementation
        @Override
        protected void stop() {
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4'});
            } catch (IOException e) {
                // stop() cannot declare IOException, so a failed write is rethrown unchecked and
                // fails the test at the stop call.
                throw new IllegalStateException(e);
            }
            super.stop();
        }
    }

    /**
     * Builds a touch at (10, 10) whose down time and event time are both now; the press and the
     * release of the record button differ only in the action passed.
     */
    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
    }

    @Test
    public void textBothWaysAndAVoiceNote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        // The driver goes online at the same coordinates that TestApp.device gives the device.
        Map<String, Object> luis = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE, TestApp.LONGITUDE);
        Map<String, Object> user = TestApp.signIn(app);
        Map<String, Object> ride = DriversOffersTest.requestRide(backend, user, "normal");
        backend.rides.accept(ride.get("id"), luis.get("id"));
        MainActivity main = TestApp.main(app).get();
        TestApp.waitFor(() -> DriversOffersTest.shown(main, ServiceFlowFragment.class) != null);

        DriversOffersTest.shown(main, ServiceFlowFragment.class).getView().findViewById(R.id.chat).performClick();
        ChatActivity chat = DriversOffersTest.open(main, ChatActivity.class);
        // The chat title shows the name the driver was given in driverOnline.
        assertEquals("Luis", chat.titleTextview.getText().toString());
        // Chat records in the backend and in Firebase are both keyed by the ride id in text form.
        String requestId = Backend.text(ride.get("id"));

        // An empty message is not sent.
        chat.send.performClick();
        // Five steps run 500 ms of the looper's clock, giving a send time to start before the list
        // and the backend are checked for emptiness.
        TestApp.settle(5);
        assertEquals(0, chat.chatAdapter.getCount());
        assertTrue(backend.table("chats").where("request_id", requestId).isEmpty());

        chat.message.setText("Estoy en la puerta azul");
        chat.send.performClick();
        TestApp.waitFor(() -> chat.chatAdapter.getCount() == 1);
        // The row and the stored record are awaited one after the other, because a row in the list
        // alone does not show that the backend got the message.
        TestApp.waitFor(() -> backend.table("chats").where("request_id", requestId).size() == 1);
        assertEquals("Estoy en la puerta azul", backend.table("chats").where("request_id", requestId).get(0).get("message"));
        // A sent message clears the input box.
        assertEquals("", chat.message.getText().toString());

        // What the driver's app writes under the ride shows in the list.
        Map<String, Object> fromDriver = new LinkedHashMap<>();
        fromDriver.put("sender", "provider");
        fromDriver.put("text", "Llego en dos minutos");
        fromDriver.put("type", "text");
        fromDriver.put("timestamp", System.currentTimeMillis());
        // The message is written straight to the child named by the ride id, with sender
        // "provider", as the driver's side would write it; the chat's listener should append it as
        // row 2.
        FirebaseDatabase.getInstance().getReference().child(requestId).push().setValue(fromDriver);
        TestApp.waitFor(() -> chat.chatAdapter.getCount() == 2);
        assertEquals("Llego en dos minutos", chat.chatAdapter.getItem(1).getText());

        // The microphone's permission asked for and the request cancelled: the system answers with
        // empty arrays, and the chat stays.
        View record = chat.findViewById(R.id.record_button);
        // This first press comes before RECORD_AUDIO is granted, so the chat asks for the
        // permission. Empty permission and result arrays are how Android reports a cancelled
        // request, and the chat must not finish on them.
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertFalse(chat.isFinishing());

        // A voice note: held for two seconds, stored, and listed with the voice player.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // The button is held for 20 steps of 100 ms, which is two seconds on the looper's clock.
        TestApp.settle(20);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        TestApp.waitFor(() -> chat.chatAdapter.getCount() == 3);
        Chat voice = chat.chatAdapter.getItem(2);
        assertEquals("audio", voice.getType());
        // The stored audio URL includes the ride id, then /Media/Recording/, then the driver's id.
        assertTrue(voice.getAudioUrl().contains(requestId + "/Media/Recording/" + luis.get("id")));
        List<Map<String, Object>> pushes = backend.table("chats").where("request_id", requestId);
        // In the backend the voice note is the second chat record, and its message is the app's
        // audio placeholder text.
        assertEquals(app.getString(R.string.chat_audio_message_text), pushes.get(1).get("message"));
        // Row 2 is inflated with no view to reuse, which checks that the audio row's layout holds
        // the voice player.
        View row = chat.chatAdapter.getView(2, null, chat.chatLv);
        assertTrue(row.findViewById(R.id.voicePlayerView) instanceof VoicePlayerView);
    }
}
