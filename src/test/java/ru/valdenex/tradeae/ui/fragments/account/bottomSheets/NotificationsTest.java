package ru.valdenex.tradeae.ui.fragments.account.bottomSheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;

/**
 * The notifications of a logged-in user: the bell, the sheet of the server's messages, the read
 * marks kept on the phone and a message the server pushes. A class of its own: MessageRepository
 * keeps the database of the first application of the process.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void notificationsListTheServersMessagesMarkThemReadAndTakeAPushedOne() {
		AppRun run = AppRun.launch();
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		assertTrue(run.until(() -> bell(run), 5000));

		run.click(R.id.accountNotificationButton);
		List<String> messages = newestFirst(AppRun.serverGet("messages/?user=2"));
		assertTrue(run.until(() -> titles(run).equals(messages), 5000));
		for (String message : messages) {
			run.clickText(message);
			assertEquals(message, text(run.view(R.id.detailText)));
			assertTrue(shown(run, R.id.detailText));
			run.click(R.id.backButton);
		}
		run.click(R.id.closeNotificationBottomSheet);
		assertTrue(run.until(() -> !bell(run), 5000));

		// Read stays read after a new login: the read ids are kept on the phone.
		run.logInAgain("trader", "trader123");
		run.click(R.id.accountButton);
		run.idle(3000);
		assertFalse(bell(run));

		// A zero-size order is refused with a message, which the server pushes.
		run.serverPost("sendorder/", "{\"ticker\":\"BTC-PERP\",\"price\":100000,\"user\":2,\"shares\":0,\"checkPrice\":false}");
		assertTrue(run.until(() -> bell(run), 5000));
		run.click(R.id.accountNotificationButton);
		List<String> withPushed = newestFirst(AppRun.serverGet("messages/?user=2"));
		assertEquals(messages.size() + 1, withPushed.size());
		assertTrue(run.until(() -> titles(run).equals(withPushed), 5000));
	}

	/** The notification titles in the list's order. */
	private static List<String> titles(AppRun run) {
		RecyclerView list = run.view(R.id.recyclerView);
		List<String> titles = new ArrayList<>();
		for (int i = 0; list != null && i < list.getChildCount(); i++) {
			titles.add(text(list.getChildAt(i).findViewById(R.id.title)));
		}
		return titles;
	}

	private static List<String> newestFirst(JsonNode messages) {
		List<JsonNode> list = new ArrayList<>();
		messages.forEach(list::add);
		list.sort(Comparator.comparingLong((JsonNode message) -> message.path("sendDate").asLong()).reversed());
		List<String> texts = new ArrayList<>();
		list.forEach(message -> texts.add(message.path("messageText").asText()));
		return texts;
	}

	/** Whether the bell is marked: an unread message exists. */
	private static boolean bell(AppRun run) {
		return run.current().findViewById(R.id.accountNotificationButton).isSelected();
	}

	private static boolean shown(AppRun run, int id) {
		View view = run.view(id);
		return view != null && view.isShown();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
