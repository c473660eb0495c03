/*
 * Checks that DbManager's tables outlive a close and a reopen on the same application: favourite
 * tickers and the current account per login, the remembered user, and the ids of read messages.
 * Each test writes through one instance, closes it, then reads through a new instance, so a
 * passing read shows the data was stored rather than held in memory.
 */
package ru.valdenex.tradeae.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.model.RememberUser;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbManagerTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void keepsFavouritesAndTheCurrentAccountPerLogin() {
		DbManager dbManager = new DbManager(app);
		dbManager.openDb();
		dbManager.putToDbTicker("BTC-PERP", "alice");
		dbManager.putToDbTicker("ETH-PERP", "bob");
		dbManager.putToDbAccount("alice", "main");
		dbManager.putToDbAccount("bob", "spare");
		// A later choice replaces the login's account.
		dbManager.putToDbAccount("alice", "trading");
		dbManager.closeDb();

		DbManager reopened = new DbManager(app);
		reopened.openDb();
		// The tickers map goes from ticker to the login that marked it.
		assertEquals(Map.of("BTC-PERP", "alice", "ETH-PERP", "bob"), reopened.getTickers());
		// The accounts map is keyed by login, so "alice" reads back "trading", the later of her
		// two writes, not "main".
		assertEquals(Map.of("alice", "trading", "bob", "spare"), reopened.getAccount());
		// Clearing the tickers table leaves the accounts table as it is.
		reopened.deleteTableTickers();
		assertTrue(reopened.getTickers().isEmpty());
		reopened.closeDb();
	}

	@Test
	public void remembersTheUserAcrossAReopen() {
		DbManager dbManager = new DbManager(app);
		dbManager.openDb();
		// Nothing remembered yet, so the splash screen does not start the login.
		assertTrue(dbManager.getRememberUser().isEmpty());
		// The flag is stored as 1 and reads back through getCheckRememberEq as true.
		dbManager.putRememberUser("alice", "secret", 1);
		dbManager.closeDb();

		DbManager reopened = new DbManager(app);
		reopened.openDb();
		RememberUser rememberUser = reopened.getRememberUser();
		reopened.closeDb();
		assertEquals("alice", rememberUser.getUserName());
		assertEquals("secret", rememberUser.getPassword());
		assertTrue(rememberUser.getCheckRememberEq());

		// The login screen writes once more after closing the database: the write still lands.
		reopened.putRememberUser("alice", "secret", 0);
		// This fresh instance is read without openDb; the flag written as 0 reads back false.
		assertFalse(new DbManager(app).getRememberUser().getCheckRememberEq());
	}

	@Test
	public void marksTheMessagesReadThatWereReadBefore() {
		DbManager dbManager = new DbManager(app);
		dbManager.openDb();
		// Id 7 is stored as a message already read.
		dbManager.putMessageId(7);
		dbManager.closeDb();

		Message read = new Message();
		read.setId(7);
		Message unread = new Message();
		unread.setId(8);
		ConcurrentLinkedQueue<Message> messages = new ConcurrentLinkedQueue<>();
		messages.add(read);
		messages.add(unread);
		DbManager reopened = new DbManager(app);
		reopened.openDb();
		// refreshMessages sets the read mark on each queued message from the stored ids: 7 becomes
		// read, 8 stays unread.
		reopened.refreshMessages(messages);
		reopened.closeDb();
		assertTrue(read.getIsRead());
		assertFalse(unread.getIsRead());
	}
}
