package ru.valdenex.tradeae.ui.fragments.bots;

import java.util.TreeSet;

import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Bot;
import ru.valdenex.tradeae.model.BotScheduleItem;
import ru.valdenex.tradeae.model.BotType;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.SelectedBot;

public interface BotSettingsFragments {
    /**
     * Builds the item first but returns null when disabled, so null stands for no schedule. The
     * form's times ("H:m", UTC) become the daily Quartz cron expressions the item holds.
     */
    default BotScheduleItem getBotScheduleItem(boolean enabled, String start, String stop) {
        BotScheduleItem botScheduleItem = new BotScheduleItem();
        botScheduleItem.setStart(getCron(start));
        botScheduleItem.setStop(getCron(stop));
        return !enabled ? null : botScheduleItem;
    }

    /**
     * "9:5" gives "0 05 09 ? * * *", the form BotScheduleItem reads back; other text stays as is.
     */
    default String getCron(String time) {
        String[] hourMinute = time.split(":");
        return hourMinute.length != 2 ? time : String.format("0 %02d %02d ? * * *",
                Integer.parseInt(hourMinute[1].trim()), Integer.parseInt(hourMinute[0].trim()));
    }

    /**
     * Only 1 maps to STAIRS; every other value, 0 included, gives DELTA_HEDGER.
     */
    default BotType getBotTypeIndex(int botTypeIndex) {
        BotType botType;
        if (botTypeIndex == 1) {
            botType = BotType.STAIRS;
        } else {
            botType = BotType.DELTA_HEDGER;
        }
        return botType;
    }

    default Bot getSelectedBot(SelectedBot selectedBot) {
        final TreeSet<Bot> bots = InstrumentSingleton.getInstance().getUserData().getBots();

        // Returns the first bot whose id matches the selected bot id, or null when none does.
        for (Bot bot : bots) {
            if (selectedBot.getBotId() == bot.getId()) {
                return bot;
            }
        }
        return null;
    }

    default int getSelectionBotInstrument(String ticker) {
        final Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
        // 0 stands for a ticker that is absent from the repository.
        return instrument != null ? instrument.getId() : 0;
    }
}
