/*
 * Shows the signed-in user's trading bots as a table and keeps that table in step with the bot set
 * held by InstrumentSingleton. After the view is restored, a guest gets only login and add
 * buttons. Other users get a table built from the shared set and a 250 ms poller. Whenever the
 * singleton's update flag is set, the poller either rebuilds the table (bot count changed) or
 * patches each row in place. Start/stop taps send an HttpClient request on a background thread,
 * wait up to five seconds, then post a table check to the main thread. Row taps copy the bot into
 * a SelectedBot in the singleton and open the settings sheet.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Bot;
import ru.valdenex.tradeae.model.BotDeltaHedgerSettings;
import ru.valdenex.tradeae.model.BotDeltaReHedgerSettings;
import ru.valdenex.tradeae.model.BotLimitArraySettings;
import ru.valdenex.tradeae.model.BotScheduleItem;
import ru.valdenex.tradeae.model.BotSettings;
import ru.valdenex.tradeae.model.BotStairsSettings;
import ru.valdenex.tradeae.model.BotStatus;
import ru.valdenex.tradeae.model.BotTrendSettings;
import ru.valdenex.tradeae.model.BotType;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.activity.MainActivity;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.BotsNewBotBottomSheet;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.BotsSettingsBottomSheet;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

// Фрагмент с ботами
public class BotsFragment extends BaseFragment {
    // Сервисы, пакеты
    ObjectMapper objectMapper;
    /**
     * Created only on the non-guest path of onViewStateRestored; the start/stop listeners depend
     * on it being set there.
     */
    HttpClient httpClient;

    // табл.лейаут
    TableLayout tableLayoutBody;

    // константа - бот еще не запущен
    final String NOT_STARTED = "not started";

    // таг класса
    private static final String TAG = "BotsFragment";

    // параметры фрагмента
    private String mParam1;
    private String mParam2;

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds at most one poller: startUpdateService returns early while this is non-null, and
     * onDestroyView nulls it so the next view can start a fresh one.
     */
    private ScheduledExecutorService uiUpdateBotsService;
    /**
     * Bound to the main looper so work finished on the background executor can touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so start/stop requests run one at a time; each can hold the thread for up
     * to five seconds, and later taps queue behind it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Bot count at the last full table build; checkUpdateBotsTable compares it with the current
     * set size to choose between a rebuild and an in-place update.
     */
    int countBots;
    private AlertDialog dialog;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The two strings go into the arguments bundle rather than fields, so they survive fragment
     * recreation and are restored in onCreate.
     */
    public static BotsFragment newInstance(String param1, String param2) {
        BotsFragment fragment = new BotsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments and both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // shutdownNow stops further scheduled ticks once the view is gone; resetting the field to
        // null lets startUpdateService create a new executor later.
        if (uiUpdateBotsService != null) {
            uiUpdateBotsService.shutdownNow();
            uiUpdateBotsService = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout is chosen from the guest flag at inflation; onViewStateRestored reads the same
        // flag to decide which views to wire, so the two must agree.
        int key = (InstrumentSingleton.getInstance().isGuestAccount().get())
                ? R.layout.fragment_bots_guest
                : R.layout.fragment_bots;
        return inflater.inflate(key, container, false);
    }

    // вид для гостевого аккаунта
    private void createGuestView() {
        MaterialButton logIn = requireView().findViewById(R.id.botsLogIn);
        logIn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens MainActivity with a returnFragment extra of "botsFragment" so the login
                // flow can tell where it was started from.
                Intent intent = new Intent(requireActivity(), MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("returnFragment", "botsFragment");
                intent.putExtras(bundle);
                requireActivity().startActivity(intent);
            }
        });
        MaterialButton addBotButton = requireView().findViewById(R.id.botsAddBotButton);
        addBotButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is disabled before the sheet opens, so a second tap cannot stack
                // another sheet; the button view itself is handed to the sheet.
                addBotButton.setEnabled(false);
                addBotButtonClickProcess(addBotButton);
            }
        });
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // кнопка + в правом нижнем углу
        ImageButton addBotButton = requireView().findViewById(R.id.addedBotButton);
        addBotButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                addBotButton.setEnabled(false);
                addBotButtonClickProcess(addBotButton);
            }
        });

        // Если гость, то...
        boolean isGuest = InstrumentSingleton.getInstance().isGuestAccount().get();
        // Guests return here, so httpClient, tableLayoutBody, the poller and objectMapper all stay
        // null in guest mode.
        if (isGuest) {
            createGuestView();
            return;
        }
        // создаем http-клиент
        httpClient = new HttpClient();

        // лейаут наш
        tableLayoutBody = requireView().findViewById(R.id.botTable);

        // создаем таблицу в лейаут
        createBotsTableBody();

        // включаем рег.процесс обновления
        startUpdateService();

        // парсер
        objectMapper = new ObjectMapper();
        // Unknown JSON fields are skipped rather than failing, floats parse as BigDecimal, and the
        // registered JavaTimeModule lets java.time fields deserialize.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
        // регаем модуль
        objectMapper.registerModule(new JavaTimeModule());
    }

    // процесс кнопки AddBot - показываем диалог создания бота
    private void addBotButtonClickProcess(View view) {
        // отправляем данные во фрагмент $BotsNewBotBottomSheet
        BotsNewBotBottomSheet botsNewBotBottomSheet = new BotsNewBotBottomSheet(requireActivity(), view);
        // Shown through the activity's fragment manager, so the sheet is owned by the activity,
        // not this fragment.
        botsNewBotBottomSheet.show(requireActivity().getSupportFragmentManager(), botsNewBotBottomSheet.getTag());
    }

    /**
     * Clears the table, then under the set's own lock toggles the empty-state view, records
     * countBots and adds one row per bot in the TreeSet's sorted order. updateBotsTableBody later
     * relies on that order to match rows to bots by index.
     */
    public void createBotsTableBody() {
        if (tableLayoutBody.getChildCount() != 0) {
            tableLayoutBody.removeAllViews();
            tableLayoutBody.removeAllViews();
        }

        // боты из инструментсингл
        TreeSet<Bot> bots = InstrumentSingleton
                .getInstance()
                .getUserData()
                .getBots();

        // создаем вид боту в лейаут
        synchronized (bots) {
            // есть ли у нас боты, если нет, то кнопка "Добавить бота" станет активной
            checkEmptyBots(bots);
            // запоминаем кол-во ботов
            countBots = bots.size();
            // getBotTableRow installs a placeholder click listener; the listener set below
            // replaces it so a row tap opens the settings for this bot.
            for (Bot bot : bots) {

                // получаем строку бота
                View botRow = getBotTableRow(bot);

                // ставим на нажатие на строку вызов диалогового окна настроек бота
                botRow.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        tableRowClickProcess(bot);
                    }
                });
                // добавляем в лейаут
                tableLayoutBody.addView(botRow);
            }
        }
    }

    // получаем тикер инструмента
    private String getInstrumentTicker(int botInstrument) {
        try {
            // Scans every instrument and keeps the entries whose id equals the bot's instrument
            // id. It returns the first key of the result, e.g. id 42 matching the entry keyed
            // "ABC" gives "ABC". It returns null when nothing matches or the lookup throws.
            Iterator<String> iterator = InstrumentRepository.getInstance().getAllInstruments().entrySet()
                    .stream()
                    .filter(one -> botInstrument == one.getValue().getId())
                    .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue))
                    .keySet()
                    .iterator();

            if (iterator.hasNext()) {
                return iterator.next();
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
        return null;
    }


    /**
     * Only DELTA_HEDGER, STAIRS, DELTA_REHEDGER, TREND and LIMIT bots open settings; any other
     * type shows a message and stops here.
     */
    private void tableRowClickProcess(Bot bot) {
        BotType botType = bot.getBottype();
        if (
                !botType.equals(BotType.DELTA_HEDGER)
                        && !botType.equals(BotType.STAIRS)
                        && !botType.equals(BotType.DELTA_REHEDGER)
                        && !botType.equals(BotType.TREND)
                        && !botType.equals(BotType.LIMIT)
        ) {
            showInfo("This type is not supported");
            return;
        }
        // отправляем данные во фрагмент $BotsSettingsBottomSheet
// заполняем поля бота, который кликнули, чтобы в новом диалоге подгрузить поля
        SelectedBot selectedBot = new SelectedBot();
        // имя бота
        selectedBot.setBotName(bot.getName());
        // Id
        selectedBot.setBotId(bot.getId());
        // type
        selectedBot.setBotType(bot.getBottype());
        // status
        selectedBot.setBotStatus(bot.getStatus());
        // instrument
        selectedBot.setBotInstrument(bot.getInstrument());
        // тикер
        selectedBot.setBotInstrumentTicker(getInstrumentTicker(bot.getInstrument()));
        // сеттинги по типу бота
        BotSettings settings = getBotSettings(bot.getSettings(), bot.getBottype());
        // settings is null when the bot's JSON could not be parsed into the type's settings class.
        selectedBot.setBotSettings(settings);
        // рестарт
        selectedBot.setBotRestart(bot.isRestart());
        // расписание
        selectedBot.setSchedule(bot.isSchedule());
        // парсим расписание
        BotScheduleItem scheduleItem;
        try {
            // строка не пустая
            if (!bot.getSchedule().isEmpty() && !Objects.equals(bot.getSchedule(), "[]")) {
                scheduleItem = new BotScheduleItem();
                // json строка
                String schedule = bot.getSchedule();
                scheduleItem = objectMapper.readValue(schedule, BotScheduleItem.class);
                // время старта
                selectedBot.setBotStart(scheduleItem.returnStart());
                // время стопа
                selectedBot.setBotStop(scheduleItem.returnStop());
            }
        } catch (JsonProcessingException e) {
            Timber.tag(TAG).e(e);
        }
        // заводим данные бота в синглтон
        InstrumentSingleton instance = InstrumentSingleton.getInstance();
        // The sheet reads the selected bot from the singleton, so it is stored before the sheet is
        // created. The sheet also receives this fragment as its second argument.
        instance.setSelectedBot(selectedBot);
        // пробуем открыть BotsSettingsBottomSheet
        BotsSettingsBottomSheet botsSettingsBottomSheet = new BotsSettingsBottomSheet(requireActivity(), this);
        // открываем
        botsSettingsBottomSheet.show(requireActivity().getSupportFragmentManager(), botsSettingsBottomSheet.getTag());
    }

    // получить сеттинг по типу бота | тут только один из сеттингов понадобится
    private BotSettings getBotSettings(String settings, BotType botType) {
        // Maps each supported type to its settings class. LIMIT parses inline and returns null on
        // failure without logging, while the other types go through getSettings, which logs.
        // Unsupported types yield null.
        switch (botType) {
            case DELTA_HEDGER:
                return getSettings(settings, new BotDeltaHedgerSettings());
            case STAIRS:
                return getSettings(settings, new BotStairsSettings());
            case DELTA_REHEDGER:
                return getSettings(settings, new BotDeltaReHedgerSettings());
            case TREND:
                return getSettings(settings, new BotTrendSettings());
            case LIMIT:
                BotSettings botSettings = new BotLimitArraySettings();
                try {
                    botSettings = objectMapper.readValue(settings, botSettings.getClass());
                } catch (JsonProcessingException ignore) {
                    return null;
                }
                return botSettings;
            default:
                return null;
        }
    }

    // проверка на пустой набор ботов | вкл/выкл кнопку добавления бота и лейаута при пустом наборе
    private void checkEmptyBots(TreeSet<Bot> bots) {
        // Both views are looked up by id in the current view, so this needs the full (non-guest)
        // layout to be attached.
        ConstraintLayout layoutEmptyBotsButton = requireView().findViewById(R.id.layoutEmptyBotsButton);
        MaterialButton addBotButton = requireView().findViewById(R.id.botsAddBotButton);
        if (bots == null) {
            // set layout emptyBots alpha = 0
            layoutEmptyBotsButton.setAlpha(0);
            // block button addBotButton
            addBotButton.setClickable(false);
            return;
        }
        // With at least one bot, the empty-state layout is made transparent and its add button
        // stops taking clicks. With none, it shows and gets a listener that opens the new-bot
        // sheet.
        if (!bots.isEmpty()) {
            // set layout emptyBots alpha = 0
            layoutEmptyBotsButton.setAlpha(0);
            // block button addBotButton
            addBotButton.setClickable(false);
        } else {
            // set layout emptyBots alpha = 1
            layoutEmptyBotsButton.setAlpha(1);
            // unblock button addBotButton
            addBotButton.setClickable(true);
            //Set onClick Listener
            addBotButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    addBotButton.setEnabled(false);
                    addBotButtonClickProcess(addBotButton);
                }
            });
        }
    }

    // создаем строку бота
    private View getBotTableRow(Bot bot) {
        View row = LayoutInflater.from(requireActivity()).inflate(R.layout.row_bots_table, null);
        // рутовый лейаут кнопки старт/стоп строки бота | кнопка
        ConstraintLayout startStopBotButton = row.findViewById(R.id.startStopBotButton);
        // строка
        TextView botName = row.findViewById(R.id.botNameBots);
        // имя бота
        botName.setText(bot.getName());
        // тип бота
        TextView botType = row.findViewById(R.id.botTypeBots);
        // The type is written with toString and read back in updateBotsTableBody through
        // BotType.getBotType, so the two must round-trip.
        botType.setText(bot.getBottype().toString());
        // статус
        TextView botStatus = row.findViewById(R.id.botStatusBots);
        // The status text is later parsed with BotStatus.valueOf on its upper-cased form, so
        // toString must give the enum name in some letter case.
        botStatus.setText(bot.getStatus().toString());
        // меняем кнопку Старт на Стоп при условии..
        changeImageButton(bot.getStatus(), row, botName);
        // слушатель на нажатие строки бота
        row.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickRowBotProcess();
            }
        });
        // слушатель кнопки Старт/Стоп
        startStopBotSetOnClick(startStopBotButton, bot, row.findViewById(R.id.progressBarBotButton));
        return row;
    }

    // обработчик нажатия на строку бота
    private void onClickRowBotProcess() {
    }

    // получение settings конкретного бота типа ...
    private BotSettings getSettings(String settingsFromBot, BotSettings objectSettings) {
        // Only the runtime class of objectSettings is used: e.g. passing a new BotStairsSettings
        // makes Jackson build a fresh BotStairsSettings from the JSON. A parse error is logged and
        // gives null.
        try {
            return objectMapper.readValue(settingsFromBot, objectSettings.getClass());
        } catch (JsonProcessingException e) {
            Timber.tag(TAG).e(e);
            return null;
        }
    }

    // создаем нажатие на кнопку Старт | Стоп
    private void startStopBotSetOnClick(ConstraintLayout startStopBotButton, Bot bot, MaterialProgressBar progressBarBotButton) {
        // The tap shows the row's spinner at once. changeImageButton hides it again once the table
        // is refreshed with an IDLE, ERROR or RUNNING status.
        startStopBotButton.setOnClickListener(v -> {
            progressBarBotButton.setVisibility(View.VISIBLE);
            executor.execute(() -> {
                // ожидание выполнения
                CountDownLatch wait = new CountDownLatch(1);
                // Chooses stop or start from the bot's status when the task runs on the worker
                // thread: RUNNING is stopped, any other status is started.
                if (bot.getStatus().equals(BotStatus.RUNNING)) {
                    httpClient.stopBot(bot, wait);
                } else {
                    httpClient.startBot(bot, wait);
                }
                // ждем не более 5 сек
                try {
                    // The latch is passed to HttpClient. await returns after 5000 ms even if it
                    // never reaches zero, and the result is ignored, so the table check is posted
                    // either way.
                    wait.await(5000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                }
                // после ожидания обновляем таблицу
                handler.post(this::checkUpdateBotsTable);
            }

            );
        }

        );

    }

    // проверяем и обновляем таблицу ботов
    public void checkUpdateBotsTable() {
        // Called after delayed work, also by the settings sheet; with the view gone the table is
        // built again when the view is created.
        if (getView() == null) {
            return;
        }
        TreeSet<Bot> bots = InstrumentSingleton
                .getInstance()
                .getUserData()
                .getBots();
        // The set comes from the singleton's user data; with no set there is nothing to compare,
        // so the table is left as is.
        if (bots == null) {
            return;
        }
        // Locks the same object as createBotsTableBody, so the size check and the row walk see one
        // consistent set.
        synchronized (bots) {
            // Example: countBots 3 and size 2 rebuild with "Bot deleted"; size 4 rebuilds with
            // "Bot added"; size 3 patches rows in place.
            if (countBots != bots.size()) {
                reCreateBotsTableBody(bots, countBots > bots.size());
            } else {
                updateBotsTableBody(bots);
            }
        }
    }

    // пересоздаем тело табл.лейаута
    private void reCreateBotsTableBody(TreeSet<Bot> bots, boolean isDeleted) {
        // tableLayoutBody is set only on the non-guest path, so the rebuild is skipped until it
        // exists.
        if (tableLayoutBody == null) {
            return;
        }
        // createBotsTableBody reads the set from the singleton itself and resets countBots, so the
        // bots argument is not needed for the rebuild.
        if (tableLayoutBody.getChildCount() != 0) {
            // удаляем тело табл.лейаута
            tableLayoutBody.removeAllViews();
        }
        // вывод сообщения
        showInfo(checkMessage(isDeleted));
        // создаем тело
        createBotsTableBody();
    }

    // обновляем ячейки в табл.лейаут
    private void updateBotsTableBody(TreeSet<Bot> bots) {
        // кол-во ботов
        int count = bots.size();
        // i is the child index in the table. Row i is matched to the i-th bot in sorted order, so
        // equal sizes are required and were checked by the caller.
        int i = 0;
        View row;
        // обновление цвета бота на основании его статуса
        for (Bot bot : bots) {
            // берем строку
            row = tableLayoutBody.getChildAt(i);
            // имя бота
            TextView name = row.findViewById(R.id.botNameBots);
            // тип бота
            TextView type = row.findViewById(R.id.botTypeBots);
            // статус бота в строке
            TextView textViewStatus = row.findViewById(R.id.botStatusBots);
            // привели к подобающему виду для сравнения ниже
            BotStatus statusFromViewToUpperCase = BotStatus.valueOf(textViewStatus.getText().toString().toUpperCase());
            // The on-screen status is parsed back from text and compared with the bot's. The
            // message is shown only when they differ, so unchanged bots stay quiet.
            BotStatus statusFromBotUpperCase = bot.getStatus();
            // тут меняем кнопку Старт - Стоп
            changeImageButton(statusFromBotUpperCase, row, name);
            // если статусы отличаются 
            if (!statusFromBotUpperCase.equals(statusFromViewToUpperCase)) {
                // вбрасываем в лейаут статус бота
                textViewStatus.setText(statusFromBotUpperCase.toString());
                // вбрасываем в лейаут сообщение
                showInfo(checkMessage(bot));
            }
            // если имя бота не соответствует имени в ячейке
            if (!bot.getName().equals(name.getText().toString())) {
                // вбрасываем имя бота в ячейку
                name.setText(bot.getName());
            }
            // если типы отличаются
            BotType typeFromView = BotType.getBotType(type.getText().toString());
            BotType typeFromBot = bot.getBottype();
            // The type cell is rewritten only when the parsed on-screen type differs from the
            // bot's.
            if (!typeFromBot.equals(typeFromView)) {
                // вбрасываем тип бота в ячейку
                type.setText(bot.getBottype().toString());
            }
            // привязываем слушатели строки к текущему боту
            row.setOnClickListener(new OnSingleClickListener() {
                // Listeners are rebound on every update so taps act on the current Bot object, not
                // the one captured when the row was first built.
                @Override
                public void onSingleClick(View v) {
                    tableRowClickProcess(bot);
                }
            });
            // Rebinding start/stop also makes the next tap read the bot's latest status.
            startStopBotSetOnClick(row.findViewById(R.id.startStopBotButton), bot, row.findViewById(R.id.progressBarBotButton));
            i++;
        }
    }

    // выбираем сообщение в зависимости от нового статуса
    private String checkMessage(Bot bot) {
        // Every status except RUNNING yields "Bot finished", including IDLE and ERROR.
        if (bot.getStatus().equals(BotStatus.RUNNING)) {
            return "Bot started";
        }
        return "Bot finished";
    }

    // выбираем сообщение бота в зависимости от его удаления/добавления
    private String checkMessage(boolean isDeleted) {
        // true means the count dropped since the last build.
        return isDeleted ? "Bot deleted" : "Bot added";
    }

    // меняем кнопку Старт на Стоп при условии..
    private void changeImageButton(BotStatus botStatus, View row, TextView name) {
        // IDLE or ERROR dims the name and shows the start icon; RUNNING whitens the name and shows
        // the stop icon. Any other status leaves the row unchanged, including a spinner that is
        // still visible.
        ImageView startBotButton = row.findViewById(R.id.startBotButton);
        ImageView stopButton = row.findViewById(R.id.stopBotButton);
        MaterialProgressBar progressBar = row.findViewById(R.id.progressBarBotButton);
        // статус IDLE или ERROR
        if (botStatus.equals(BotStatus.IDLE) || botStatus.equals(BotStatus.ERROR)) {
            // The color is resolved against a fresh theme from the fragment's resources.
            name.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
            progressBar.setVisibility(View.GONE);
            stopButton.setAlpha(0f);
            startBotButton.setAlpha(1f);
            return;
        }
        if (botStatus.equals(BotStatus.RUNNING)) {
            name.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
            progressBar.setVisibility(View.GONE);
            stopButton.setAlpha(1f);
            startBotButton.setAlpha(0f);
        }
    }

    // регулярное обновление состояния экрана
    public void startUpdateService() {
        // Makes repeated calls harmless while a poller already exists.
        if (uiUpdateBotsService != null) {
            return;
        }
        uiUpdateBotsService = Executors.newSingleThreadScheduledExecutor();

        // A 250 ms initial delay is followed by a 250 ms gap after each run. Each tick only hops
        // to the UI thread, so table work always runs on the main thread.
        uiUpdateBotsService.scheduleWithFixedDelay(() -> requireActivity().runOnUiThread(() -> {
            try {
                // Work happens only while the shared flag is true, and the flag is cleared after
                // the check. If the update throws, the flag is cleared too, so the same failure
                // does not repeat on every tick.
                if (InstrumentSingleton.getInstance().getFlagToUpdateBots().get()) {
                    // обновление данных на экране
                    checkUpdateBotsTable();
                    // обновили, сбрасываем флаг
                    InstrumentSingleton.getInstance().getFlagToUpdateBots().set(false);
                }
            } catch (Exception e) {
                Timber.tag("BotsFragment").e(e);
                InstrumentSingleton.getInstance().getFlagToUpdateBots().set(false);
            }
        }
        ), 250, 250, TimeUnit.MILLISECONDS);
    }
}
