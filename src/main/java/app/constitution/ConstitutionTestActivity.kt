/*
 * Runs a step-by-step constitution self-test whose phase lives in the integer `state` (intro,
 * questions, loading, result), and every show* method switches phase by toggling visibility of the
 * same layout sections. Each answer is stored as a 0–4 score in `answers`, and calculateResult
 * turns these into per-type standard scores on a 0–20 scale, then picks a primary type and
 * possibly a secondary one. The loading phase is a timed animation driven by two Runnables on a
 * main-thread Handler. Each phase switch and onDestroy call cancelPendingCallbacks first, so a
 * stale tick or finish callback cannot fire after the loading phase ends. The result page fills an
 * advice table entry plus the current WeatherRepository snapshot, and "use result" records the
 * display name before closing.
 */
package app.constitution

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.base.BaseBindingActivity
import app.almanac.AlmanacCalculator
import com.gyf.immersionbar.ImmersionBar
import databinding.ConstitutionTestBinding
import icons.WeatherIconMapper
import app.constitution.ConstitutionRecorder
import toast.Toaster
import statusbar.StatusBarHelper
import repository.WeatherRepository
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 体质自测页。
 *
 * 流程：
 * 1. 先让用户回答 28 道测评题；
 * 2. 再按体质类型累计分数；
 * 3. 最后输出“主体质 / 次体质 + 结果说明 + 生活建议”。
 */
class ConstitutionTestActivity : BaseBindingActivity<ConstitutionTestBinding>() {
    /**
     * 一道测评题：题干和它计分的体质类型。
     *
     * 用户选择“无 / 偶尔 / 有时 / 经常 / 总是”后，对应分值会加到该体质类型上。
     */
    private class Question(val text: String, val type: String)

    /**
     * 每种体质对应的“今日建议”文案集合。
     *
     * 这里不是重新计算结果，只是“结果出来之后该怎么展示建议”的映射表。
     */
    private class ConstitutionAdvice(
        val shortText: String,
        val descText: String,
        val fitText: String,
        val avoidText: String,
        val clothesText: String,
        val clothesBadge: String,
        val preventText: String,
        val preventBadge: String,
        val drinkText: String,
        val drinkBadge: String,
        val sleepText: String,
        val sleepBadge: String,
        val environmentText: String,
        val climateText: String,
        val seasonText: String,
        val scheduleText: String,
        val weatherFocus: String
    )

    /**
     * 测评结束后的最终结果。
     *
     * - displayName：结果卡片标题，也是“使用”时记录的体质名
     * - primaryName / secondaryName：主体质 / 次体质
     * - score / secondaryScore：主、次体质的标准分
     */
    private class ConstitutionResult(
        val displayName: String,
        val primaryName: String,
        val secondaryName: String,
        val score: Float,
        val secondaryScore: Float
    )

    /**
     * Static tables shared by every instance; several of them are read by index, so their order
     * matters.
     */
    companion object {
        /**
         * Indexed by loadingTick / 3 and clamped, so each message stays up for three ticks (about
         * 840 ms at 280 ms per tick) and the last one stays until the page switches.
         */
        private val LOADING_MESSAGES = listOf(
            "正在计算你的测评分值",
            "正在匹配九种体质倾向",
            "正在生成测评结果"
        )
        /**
         * This order sets the insertion order of standardScores and of NON_NEUTRAL_TYPES;
         * sortedByDescending is stable, so on equal scores the type listed earlier wins the
         * primary slot.
         */
        private val CONSTITUTION_TYPES = listOf(
            "平和质",
            "气虚质",
            "阳虚质",
            "阴虚质",
            "痰湿质",
            "湿热质",
            "血瘀质",
            "气郁质",
            "特禀质"
        )
        /**
         * Only these eight types compete for primary and secondary; the neutral type is reached
         * only through the threshold rule in calculateResult.
         */
        private val NON_NEUTRAL_TYPES = CONSTITUTION_TYPES.filterNot { it == "平和质" }
        /**
         * 五个回答选项的标签和解释。
         */
        private val FREQUENCY_LABELS = listOf("无", "偶尔", "有时", "经常", "总是")
        /**
         * Index-aligned with FREQUENCY_LABELS; the same index 0–4 is the score an answer adds.
         */
        private val FREQUENCY_DESCRIPTIONS = listOf(
            "完全没有这种感觉",
            "一个月出现几次",
            "一周出现几次",
            "几乎每天都有",
            "持续存在，影响日常生活"
        )
        /**
         * Twenty-eight questions: four for 气虚质 (max raw 16) and three for each other type (max raw
         * 12). Each type string must match an entry in CONSTITUTION_TYPES exactly, or its points
         * are collected under a key that the standard-score loop never reads.
         */
        private val QUESTIONS = listOf(
            Question("日常容易感觉身体疲乏无力、精神不振、懒得动弹？", "气虚质"),
            Question("稍微活动、走路、干活就容易气喘、心慌、出汗？", "气虚质"),
            Question("平时容易感冒、抵抗力差，换季、降温极易受凉？", "气虚质"),
            Question("说话声音微弱、底气不足，不爱说话、容易疲惫寡言？", "气虚质"),
            Question("平时怕冷，手脚冰凉，秋冬、空调房不适感极强？", "阳虚质"),
            Question("吃生冷食物、喝凉水后，容易腹胀、腹泻、肠胃不适？", "阳虚质"),
            Question("面色偏白、黯淡无光泽，精神萎靡，常年畏寒怕风？", "阳虚质"),
            Question("经常口干舌燥、咽喉发干，喝水后也很难缓解？", "阴虚质"),
            Question("容易手心脚心发热、身体燥热，夜间偶尔盗汗？", "阴虚质"),
            Question("皮肤干燥、起皮、干涩，大便容易干结、排便不畅？", "阴虚质"),
            Question("身体沉重、腹部松软肥胖，总感觉浑身不清爽、发沉？", "痰湿质"),
            Question("喉咙经常有痰、痰多黏稠，总感觉咽部有异物感？", "痰湿质"),
            Question("口味偏淡、食欲一般，容易腹胀、身体浮肿、困倦？", "痰湿质"),
            Question("面部、头发容易出油、长痘、反复长闭口粉刺？", "湿热质"),
            Question("身体容易闷热、烦躁、口苦、口中有异味？", "湿热质"),
            Question("大便黏腻、粘马桶，小便颜色偏黄、浑浊？", "湿热质"),
            Question("面色暗沉、有色斑、嘴唇颜色偏暗发紫？", "血瘀质"),
            Question("身体容易出现莫名淤青、磕碰后青紫久久不散？", "血瘀质"),
            Question("偶尔出现固定位置刺痛、胀痛，作息不佳时加重？", "血瘀质"),
            Question("情绪敏感、容易烦躁、郁闷、焦虑，心情低落？", "气郁质"),
            Question("容易胸闷、叹气，压力大时胸口憋闷不适？", "气郁质"),
            Question("情绪波动大，容易多想、多虑、情绪内耗？", "气郁质"),
            Question("属于过敏体质，容易花粉、尘螨、食物、护肤品过敏？", "特禀质"),
            Question("换季、温差变化时，容易鼻炎、打喷嚏、皮肤瘙痒？", "特禀质"),
            Question("皮肤容易起红疹、荨麻疹，肤质敏感脆弱？", "特禀质"),
            Question("日常精力充沛、作息规律，极少疲惫乏力？", "平和质"),
            Question("四季适应性强，不怕冷不怕热，很少生病不适？", "平和质"),
            Question("情绪稳定、食欲正常、大小便规律，身体状态平稳？", "平和质")
        )
    }

    /**
     * 每一道题的用户作答结果。
     *
     * 用 -1 代表“还没选”，这样“下一题”才能阻止空提交。
     */
    private val answers = IntArray(QUESTIONS.size) { -1 }
    /**
     * 当前翻到第几题。
     */
    private var currentIndex = 0
    /**
     * 当前页面阶段：
     * 0 = 介绍页、1 = 答题页、2 = 加载页、3 = 结果页。
     */
    private var state = 0
    /**
     * 最终结果；进入加载页时先算好，为空时在展示或使用前再补算。
     */
    private var result: ConstitutionResult? = null
    /**
     * Frame counter for the loading animation, reset to 0 in startLoading; it picks both the
     * message and the active dot.
     */
    private var loadingTick = 0
    /**
     * Bound to the main looper, so both runnables run on the UI thread and may touch views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted once, 2400 ms after loading starts; it stops the tick loop and shows the stored
     * result, recomputing from answers if none is stored.
     */
    private val finishLoadingRunnable = Runnable {
        cancelPendingCallbacks()
        showResult(result ?: calculateResult())
    }
    /**
     * Reschedules itself every 280 ms. Tick 0 is drawn by startLoading, then ticks 1–8 land at
     * 280–2240 ms, before the finish callback at 2400 ms. The state check ends the loop if the
     * phase changed while a tick was still queued.
     */
    private val loadingTickRunnable = object : Runnable {
        override fun run() {
            if (state != 2) {
                return
            }
            updateLoadingView()
            loadingTick += 1
            handler.postDelayed(this, 280)
        }
    }

    override fun createBinding(): ConstitutionTestBinding {
        return ConstitutionTestBinding.inflate(layoutInflater)
    }

    /**
     * Configures the status bar, wires every button to a phase transition and opens on the intro.
     * The start and retest controls all go through restartTest, so a new run always begins at
     * question 1 with no answers.
     */
    override fun initViews() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .statusBarColor("#D9E9BB")
            .init()
        StatusBarHelper.applyTo(this, binding.root)
        binding.backButton.setOnClickListener {
            goToPreviousStep()
        }
        binding.startButton.setOnClickListener {
            restartTest()
        }
        binding.retestText.setOnClickListener {
            restartTest()
        }
        binding.retestLink.setOnClickListener {
            restartTest()
        }
        binding.prevButton.setOnClickListener {
            goToPreviousQuestion()
        }
        binding.nextButton.setOnClickListener {
            goToNextQuestion()
        }
        binding.retestButton.setOnClickListener {
            restartTest()
        }
        binding.useResultButton.setOnClickListener {
            useResult()
        }
        // Row position in getOptionRowViews equals the option index, and that index is the score
        // recorded for the current question.
        getOptionRowViews().forEachIndexed { index, rowView ->
            rowView.setOnClickListener { selectOption(index) }
        }
        showIntro()
    }

    /**
     * Back is routed through goToPreviousStep, which finishes the activity only from the intro
     * phase; the false return is handed to the base class.
     */
    override fun isBackPressAllowed(): Boolean {
        goToPreviousStep()
        return false
    }

    /**
     * Removes both pending runnables before teardown, so a delayed tick or finish cannot touch the
     * binding after destroy.
     */
    override fun onDestroy() {
        cancelPendingCallbacks()
        super.onDestroy()
    }

    /**
     * 返回逻辑按页面阶段处理：
     * 答题页回到上一题或介绍页，加载页回到当前题，结果页回到介绍页；
     * 只有在介绍页返回时，才真正退出当前页面。
     */
    private fun goToPreviousStep() {
        // Phase codes: 1 questions, 2 loading, 3 result; anything else is treated as the intro.
        when (state) {
            1 -> {
                if (currentIndex > 0) {
                    showQuestion(currentIndex - 1)
                } else {
                    showIntro()
                }
            }

            // Leaving loading stops the animation and returns to the last question with its
            // answers kept. The next "查看结果" press recomputes the result anyway.
            2 -> {
                cancelPendingCallbacks()
                showQuestion(currentIndex)
            }

            3 -> {
                showIntro()
            }

            else -> {
                // From the intro phase, back closes the screen.
                finish()
            }
        }
    }

    /**
     * 题号进度点列：每题一个圆点，
     * 已答到的题（含当前题）标粉色，其余为灰色。
     */
    private fun buildQuestionProgress(currentNumber: Int, totalCount: Int): SpannableString {
        // Dots are separated by single spaces, so dots sit at even character positions. charIndex
        // counts every character, which lets each span cover exactly one dot.
        val text = (1..totalCount).joinToString(" ") { "●" }
        // Example for currentNumber 3 of 28: the text is 55 characters with dots at 0, 2, 4 …;
        // dots 1–3 get the pink color and dots 4–28 get the grey one.
        val spannable = SpannableString(text)
        var charIndex = 0
        var visibleIndex = 0
        text.forEachIndexed { index, char ->
            if (char == '●') {
                // Color depends only on the dot's 1-based number compared with currentNumber.
                val color = when {
                    visibleIndex + 1 == currentNumber -> "#FFFF6F91"
                    visibleIndex + 1 < currentNumber -> "#FFFF6F91"
                    else -> "#FFEDEDED"
                }
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    charIndex,
                    charIndex + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                visibleIndex += 1
            }
            charIndex += 1
        }
        return spannable
    }

    /**
     * 加载页下方的三个步骤文字：
     * 计算分值 -> 匹配体质 -> 生成结果
     *
     * 这里的“完成 / 进行中 / 未开始”并不是真实后台阶段，
     * 而是随动画进度推进的视觉反馈。
     */
    private fun updateLoadingView() {
        // Example: ticks 0–2 give message 0, ticks 3–5 give message 1, and tick 6 or later is
        // clamped to message 2.
        val messageIndex = (loadingTick / 3).coerceIn(0, LOADING_MESSAGES.lastIndex)
        binding.loadingText.text = LOADING_MESSAGES[messageIndex]

        // Dot position cycles every five ticks, independently of the message index.
        binding.loadingDots.text = buildScoreDots(loadingTick)

        updateLoadingSteps(messageIndex)
    }

    private fun updateLoadingSteps(activeIndex: Int) {
        val views = listOf(binding.loadingStepScore, binding.loadingStepMatch, binding.loadingStepResult)
        val labels = listOf("计算分值", "匹配体质", "生成结果")
        // Example with activeIndex 1: step 0 is pink with the "完成" suffix, step 1 is pink with
        // "中", and step 2 is grey with its plain label.
        views.forEachIndexed { index, textView ->
            val color = if (index == activeIndex || index < activeIndex) {
                "#FFFF6F91"
            } else {
                "#FFC0C0C0"
            }
            textView.setTextColor(Color.parseColor(color))
            textView.text = when {
                index < activeIndex -> "${labels[index]}完成"
                index == activeIndex -> "${labels[index]}中"
                else -> labels[index]
            }
        }
    }

    /**
     * 刷新五个选项的文字和选中态。
     */
    private fun refreshOptionStates(selectedIndex: Int) {
        // The four view lists are built fresh on each call, ordered 0–4 to match the label and
        // description tables.
        val rows = getOptionRowViews()
        val circles = getOptionCircleViews()
        val titles = getOptionTitleViews()
        val subtitles = getOptionSubViews()

        // Passing -1 (unanswered) matches no index, so every row is drawn unselected. Background
        // resource 0 clears the selected drawable from a row picked earlier.
        FREQUENCY_LABELS.forEachIndexed { index, label ->
            titles[index].text = label
            subtitles[index].text = FREQUENCY_DESCRIPTIONS[index]

            val isSelected = selectedIndex == index
            rows[index].setBackgroundResource(
                if (isSelected) R.drawable.bg_constitution_option_selected else 0
            )
            circles[index].text = if (isSelected) "◉" else "○"
            circles[index].setTextColor(
                Color.parseColor(if (isSelected) "#FFFF6F91" else "#FF8A8A8A")
            )
            titles[index].setTextColor(Color.parseColor("#FF111111"))
            subtitles[index].setTextColor(Color.parseColor("#FF8A8A8A"))
        }
    }

    /**
     * 把最终结果和全套生活建议同步绑定到结果页。
     *
     * 这里虽然代码较长，但本质上只是：
     * “按体质名查表 -> 拿到建议 -> 逐卡片填进页面”。
     */
    private fun bindResult(result: ConstitutionResult) {
        // Advice is chosen by the primary type only; the secondary type affects just the title and
        // short text.
        val advice = findAdvice(result.primaryName)
        binding.resultTitle.text = result.displayName
        // A blank secondaryName (a single type or the neutral result) uses the table text;
        // otherwise a combined sentence names both types.
        binding.resultShortText.text = if (result.secondaryName.isBlank()) {
            advice.shortText
        } else {
            "以${result.primaryName}为主，兼有${result.secondaryName}倾向"
        }
        // Example: score 13.333 renders as "13.3分，体质特征较明显".
        binding.resultDescText.text =
            "${advice.descText}\n本次标准分：${formatScore(result.score)}分，${describeConstitutionStrength(result.score)}。"
        binding.resultFitText.text = "适配气候：${advice.fitText}"
        binding.resultAvoidText.text = "不耐受气候：${advice.avoidText}"
        binding.resultClothesBadge.text = advice.clothesBadge
        binding.resultClothesText.text = advice.clothesText
        binding.resultPreventBadge.text = advice.preventBadge
        binding.resultPreventText.text = advice.preventText
        binding.resultDrinkBadge.text = advice.drinkBadge
        binding.resultDrinkText.text = advice.drinkText
        binding.resultSleepBadge.text = advice.sleepBadge
        binding.resultSleepText.text = advice.sleepText
        binding.resultEnvironmentText.text = advice.environmentText
        binding.resultClimateText.text = advice.climateText
        binding.resultSeasonText.text = advice.seasonText
        binding.resultScheduleText.text = advice.scheduleText
        bindWeatherInfo(advice)
    }

    /**
     * 把当天的城市、气温、天气、湿度和风力显示到结果页。
     *
     * 缺失的数据依次回退到实时天气或“--”；建议文案本身不随天气变化。
     */
    private fun bindWeatherInfo(advice: ConstitutionAdvice) {
        // Reads the repository's current report at bind time; the card is not refreshed if the
        // report changes later.
        val report = WeatherRepository.current
        val today = report.daily.firstOrNull()
        // A blank city name is replaced by a fixed default city.
        val cityName = report.city.name.trim().ifBlank { "北京" }
        // Low temperature prefers today's forecast minimum, then the current temperature, then
        // "--". The high temperature uses the same fallbacks, so without daily data both ends of
        // the range show the current temperature.
        val temperature = today?.getTempMin()?.trim().orEmpty().ifBlank {
            report.now.getTemperature().trim().ifBlank { "--" }
        }
        val maxTemperature = today?.getTempMax()?.trim().orEmpty().ifBlank {
            report.now.getTemperature().trim().ifBlank { "--" }
        }
        val weatherText = today?.getText()?.trim().orEmpty().ifBlank {
            report.now.getText().trim().ifBlank { "--" }
        }
        // Humidity and wind reverse the priority used for temperatures: current conditions first,
        // then today's forecast, then "--".
        val humidity = report.now.getHumidity().trim().ifBlank {
            today?.getHumidity()?.trim().orEmpty().ifBlank { "--" }
        }
        val windScale = report.now.getWindScale().trim().ifBlank {
            today?.getWindScale()?.trim().orEmpty().ifBlank { "--" }
        }

        // The icon is picked from current conditions only, even when the text below comes from the
        // daily forecast.
        binding.weatherIcon.setImageResource(
            WeatherIconMapper.resolve(report.now.getIconCode(), report.now.getText())
        )
        binding.weatherCityTemp.text = "$cityName ${temperature}℃~${maxTemperature}℃"
        binding.weatherDetail.text =
            "$weatherText · 湿度${humidity}% · ${report.now.getWindDirection().ifBlank { "风力" }}${windScale}级"
        binding.weatherUpdateTime.text = "更新${AlmanacCalculator.getCurrentTimeText()}"
        // The disclaimer ends with the advice entry's weatherFocus, which is the only part of the
        // weather card that depends on the result.
        binding.disclaimerText.text =
            "基于日常体质特征与气象环境的健康适配参考，仅供生活养护使用。今日重点：${advice.weatherFocus}"
    }

    /**
     * 按标准分给出三档强度描述：≥15 明显，≥10 较明显，其余较轻。
     */
    private fun describeConstitutionStrength(score: Float): String {
        // Scores are on the 0–20 standard scale. Example: 15 gives "明显", 14.9 gives "较明显", and 9.9
        // gives "较轻". For a neutral result the neutral type's own score is bucketed.
        return when {
            score >= 15f -> "体质特征明显"
            score >= 10f -> "体质特征较明显"
            else -> "体质特征较轻"
        }
    }

    /**
     * 用户点击某个选项时，记录选项下标（即 0~4 的分值）并刷新 UI。
     */
    private fun selectOption(index: Int) {
        // Overwrites any earlier choice for this question without advancing; the user still has to
        // press next.
        answers[currentIndex] = index
        refreshOptionStates(index)
    }

    /**
     * 进入加载态：先把 result 算好，再播放“计算中”动画，
     * 2.4 秒后切到结果页。
     */
    private fun startLoading() {
        // `state` is set before anything is posted, so the tick runnable's phase check passes.
        state = 2
        // Computed up front so the finish callback normally reuses it instead of recalculating.
        result = calculateResult()
        // Clears leftovers from any earlier run before the tick counter restarts.
        cancelPendingCallbacks()
        loadingTick = 0
        binding.pageTitle.visibility = View.GONE
        binding.introLayout.visibility = View.GONE
        binding.questionScroll.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        binding.resultScroll.visibility = View.GONE
        // Draws tick 0 at once; the posted runnable continues from tick 1 after 280 ms.
        updateLoadingView()
        loadingTick += 1
        handler.postDelayed(loadingTickRunnable, 280)
        handler.removeCallbacks(finishLoadingRunnable)
        // The finish callback is removed before posting, so only one can be pending; it fires
        // after about nine animation frames.
        handler.postDelayed(finishLoadingRunnable, 2400)
    }

    /**
     * Returning to the intro keeps the answers; only restartTest clears them.
     */
    private fun showIntro() {
        state = 0
        cancelPendingCallbacks()
        binding.pageTitle.visibility = View.VISIBLE
        binding.pageTitle.text = "体质自测"
        binding.introLayout.visibility = View.VISIBLE
        binding.questionScroll.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
        binding.resultScroll.visibility = View.GONE
    }

    /**
     * “下一题”不只是换文本，它同时负责三件事：
     * 1. 校验是否选过答案；
     * 2. 判断是否已经到最后一题；
     * 3. 决定是继续答题还是进入加载阶段。
     */
    private fun goToNextQuestion() {
        // The -1 sentinel blocks moving forward from an unanswered question; moving backward has
        // no such check.
        if (answers[currentIndex] == -1) {
            Toaster.show("请选择一个选项")
            return
        }
        // On the last question (index 27), next starts loading instead of showing another
        // question.
        if (currentIndex == QUESTIONS.lastIndex) {
            startLoading()
        } else {
            showQuestion(currentIndex + 1)
        }
    }

    /**
     * 上一题；在第一题时回到介绍页。
     */
    private fun goToPreviousQuestion() {
        // From the first question, previous returns to the intro rather than clamping to index 0.
        if (currentIndex == 0) {
            showIntro()
        } else {
            showQuestion(currentIndex - 1)
        }
    }

    /**
     * 渲染某一道题，并切换到答题区的显隐状态。
     */
    private fun showQuestion(index: Int) {
        // Setting state 1 and cancelling callbacks stops the loading animation when coming back
        // from the loading phase.
        state = 1
        cancelPendingCallbacks()
        // Out-of-range indexes are clamped, e.g. showQuestion(28) shows the 28th question (index
        // 27).
        currentIndex = index.coerceIn(0, QUESTIONS.lastIndex)
        val question = QUESTIONS[currentIndex]
        binding.pageTitle.visibility = View.VISIBLE
        binding.pageTitle.text = "体质测评"
        binding.introLayout.visibility = View.GONE
        binding.questionScroll.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.resultScroll.visibility = View.GONE
        val label = "第${currentIndex + 1}题"
        binding.questionIndexText.text = label
        binding.bottomIndexText.text = label
        binding.questionTotalText.text = "共${QUESTIONS.size}题"
        binding.questionText.text = question.text
        // The bar is 1-based: question 1 shows progress 1 of 28, and the last question fills it.
        binding.questionProgress.max = QUESTIONS.size
        binding.questionProgress.progress = currentIndex + 1
        binding.progressDots.text = buildQuestionProgress(currentIndex + 1, QUESTIONS.size)
        binding.prevButton.text = if (currentIndex == 0) "返回首页" else "上一题"
        binding.nextButton.text = if (currentIndex == QUESTIONS.lastIndex) "查看结果" else "下一题"
        // Restores the saved choice when revisiting a question; an unanswered question shows no
        // selection.
        refreshOptionStates(answers[currentIndex])
        // Posted so the scroll-to-top runs after the new question text has been laid out.
        binding.questionScroll.post { binding.questionScroll.fullScroll(View.FOCUS_UP) }
    }

    /**
     * Stores the result it displays, so useResult records exactly what the page shows.
     */
    private fun showResult(result: ConstitutionResult) {
        state = 3
        cancelPendingCallbacks()
        this.result = result
        binding.pageTitle.visibility = View.VISIBLE
        binding.pageTitle.text = "测评结果"
        binding.introLayout.visibility = View.GONE
        binding.questionScroll.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
        binding.resultScroll.visibility = View.VISIBLE
        bindResult(result)
        binding.resultScroll.post { binding.resultScroll.fullScroll(View.FOCUS_UP) }
    }

    /**
     * “重新测试”要把所有局部状态都清空，不然再次进入时会出现旧答题结果残留。
     */
    private fun restartTest() {
        // Resetting every entry to -1 makes the next-button check demand fresh answers for all 28
        // questions.
        for (index in answers.indices) {
            answers[index] = -1
        }
        currentIndex = 0
        // Clearing the result forces the next loading or use step to compute from the new answers.
        result = null
        showQuestion(0)
    }

    /**
     * Removes both loading runnables and sets the loading text and dots back to full opacity.
     */
    private fun cancelPendingCallbacks() {
        handler.removeCallbacks(finishLoadingRunnable)
        handler.removeCallbacks(loadingTickRunnable)
        binding.loadingText.alpha = 1f
        binding.loadingDots.alpha = 1f
    }

    /**
     * The order row0–row4 must match the FREQUENCY_LABELS indexes, because the click index is
     * stored as the score.
     */
    private fun getOptionRowViews(): List<LinearLayout> {
        return listOf(
            binding.optionRow0,
            binding.optionRow1,
            binding.optionRow2,
            binding.optionRow3,
            binding.optionRow4
        )
    }

    private fun getOptionCircleViews(): List<TextView> {
        return listOf(
            binding.optionCircle0,
            binding.optionCircle1,
            binding.optionCircle2,
            binding.optionCircle3,
            binding.optionCircle4
        )
    }

    private fun getOptionTitleViews(): List<TextView> {
        return listOf(
            binding.optionTitle0,
            binding.optionTitle1,
            binding.optionTitle2,
            binding.optionTitle3,
            binding.optionTitle4
        )
    }

    private fun getOptionSubViews(): List<TextView> {
        return listOf(
            binding.optionSub0,
            binding.optionSub1,
            binding.optionSub2,
            binding.optionSub3,
            binding.optionSub4
        )
    }

    /**
     * 分数保留 1 位小数，整数时去掉“.0”。
     */
    private fun formatScore(score: Float): String {
        // Example: 13.333 × 10 rounds to 133, giving 13.3 and then "13.3"; 15.0 formats as "15.0"
        // and the suffix removal leaves "15". Locale.CHINA uses "." as the decimal separator, so
        // the suffix matches.
        val rounded = (score * 10f).roundToInt() / 10f
        return String.format(Locale.CHINA, "%.1f", rounded).removeSuffix(".0")
    }

    /**
     * 记录最终的体质名，提示后关闭页面。
     */
    private fun useResult() {
        // Normally holds the result set by showResult; if it is null, the result is computed from
        // the current answers.
        val currentResult = result ?: calculateResult()
        // The recorded name may be the combined "primary+secondary" form built in calculateResult.
        ConstitutionRecorder.record(currentResult.displayName)
        Toaster.show("已使用${currentResult.displayName}")
        finish()
    }

    /**
     * 加载页的五个圆点：当前点粉色，上一个点浅粉色，其余灰色。
     */
    private fun buildScoreDots(tick: Int): SpannableString {
        // Dots are separated by two spaces; visibleIndex counts dots only, while charIndex tracks
        // the character position for the span.
        val text = "●  ●  ●  ●  ●"
        // Thirteen characters, with dots at positions 0, 3, 6, 9 and 12.
        val spannable = SpannableString(text)
        // tick cycles through the five dots. previousIndex is the dot just before the active one and
        // wraps around, so active 0 pairs with dot 4.
        val activeIndex = tick % 5
        // Example: tick 7 gives active dot 2 and previous dot 1.
        val previousIndex = (activeIndex + 4) % 5
        var charIndex = 0
        var visibleIndex = 0
        text.forEachIndexed { _, char ->
            if (char == '●') {
                val color = when (visibleIndex) {
                    activeIndex -> "#FFFF6F91"
                    previousIndex -> "#FFFFB5C7"
                    else -> "#FFEDEDED"
                }
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    charIndex,
                    charIndex + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                visibleIndex += 1
            }
            charIndex += 1
        }
        return spannable
    }

    /**
     * 计分逻辑：
     * 对每个体质类型，先累计“实际得分”，再累计“满分”，
     * 最后换算成标准分，用来兼容“每个体质题量并不完全一致”的情况。
     *
     * 这样做的好处是：
     * - 哪个体质题更多，不会天然吃亏；
     * - 如果所有体质题几乎都低分，还能识别为“平和质”。
     */
    private fun calculateResult(): ConstitutionResult {
        // Linked maps keyed by question type, filled in QUESTIONS order.
        val rawScores = linkedMapOf<String, Int>()
        val maxScores = linkedMapOf<String, Int>()
        QUESTIONS.forEachIndexed { index, question ->
            val score = answers[index].coerceAtLeast(0)
            rawScores[question.type] = (rawScores[question.type] ?: 0) + score
            // Each question adds 4, the score of its highest option, to its type's maximum.
            maxScores[question.type] = (maxScores[question.type] ?: 0) + 4
        }

        val standardScores = linkedMapOf<String, Float>()
        CONSTITUTION_TYPES.forEach { type ->
            val max = maxScores[type] ?: 4
            val raw = rawScores[type] ?: 0
            standardScores[type] = if (max > 0) {
                ((raw.toFloat() * 20f) / max.toFloat())
            } else {
                0f
            }
        }

        // Highest standard score first; ties keep CONSTITUTION_TYPES order.
        val rankedTypes = NON_NEUTRAL_TYPES.sortedByDescending { standardScores[it] ?: 0f }
        // The list has eight entries, so the first is never null, and the neutral fallback is not
        // reached with this table.
        val primaryName = rankedTypes.firstOrNull().orEmpty().ifBlank { "平和质" }
        // The second-ranked type, taken even when its score is 0; whether it is kept is decided
        // below.
        val secondaryName = rankedTypes.getOrNull(1).orEmpty()
        val primaryScore = standardScores[primaryName] ?: 0f
        val secondaryScore = standardScores[secondaryName] ?: 0f
        val neutralScore = standardScores["平和质"] ?: 0f

        // 非平和质里的最高分很低，或平和质分高且最高分不算高时，直接判为平和质。
        if (primaryScore <= 5f || (neutralScore >= 14f && primaryScore <= 10f)) {
            return ConstitutionResult("平和质", "平和质", "", neutralScore, 0f)
        }

        // Example: primary 12.5 and secondary 10 differ by 2.5 and the secondary is at least 8, so
        // both are named. With primary 15 and secondary 9.9 the gap is 5.1, so only the primary is
        // named, though secondaryScore is still returned.
        val hasSecondary = primaryScore - secondaryScore < 5f && secondaryScore >= 8f
        return ConstitutionResult(
            displayName = if (hasSecondary) "$primaryName+$secondaryName" else primaryName,
            primaryName = primaryName,
            secondaryName = if (hasSecondary) secondaryName else "",
            score = primaryScore,
            secondaryScore = secondaryScore
        )
    }

    /**
     * 根据主体质名取出对应的生活方式建议；
     * 未列出的类型（包括平和质）使用平和质的建议。
     */
    private fun findAdvice(primaryName: String): ConstitutionAdvice {
        // Builds a new advice object on each call, matched on the exact primary type name, never
        // on the combined display name.
        return when (primaryName) {
            "气虚质" -> ConstitutionAdvice(
                shortText = "元气不足，以疲乏、气短、自汗为主",
                descText = "你更容易出现精神不振、活动后气短、抵抗力偏弱等表现。换季和降温时需要减少透支，保持规律作息。",
                fitText = "温和少风、空气清新、湿度适中",
                avoidText = "大风、骤冷、连续熬夜、过度运动",
                clothesText = "气温变化时以轻薄叠穿为主，外出带薄外套，避免运动后受风。",
                clothesBadge = "轻量保暖",
                preventText = "今日重点关注气温骤变和风力，运动宜舒缓，避免汗出后吹风。",
                preventBadge = "防风护气",
                drinkText = "建议温水少量多次，运动后及时补水，少喝冰饮。",
                drinkBadge = "温水1500ml",
                sleepText = "保证午间短休，避免连续熬夜，睡前减少用脑。",
                sleepBadge = "宜早睡",
                environmentText = "居住环境宜通风但避免直吹，空调温差不宜过大。",
                climateText = "大风、寒潮、梅雨湿闷天气容易加重乏力感，外出注意防护。",
                seasonText = "春季防风，夏季避暑耗气，秋季润燥，冬季注意保暖。",
                scheduleText = "06:30 温水唤醒；07:30 早餐补充蛋白；12:30 午休；18:00 慢走；21:30 放松入睡。",
                weatherFocus = "防风护气"
            )

            "阳虚质" -> ConstitutionAdvice(
                shortText = "阳气不足，以畏寒怕冷、手足不温为主",
                descText = "你更容易怕冷、手脚冰凉，寒湿天气下体感不适更明显。日常宜避寒保暖，运动以温和持续为主。",
                fitText = "温暖干燥、春夏季节、日照充足",
                avoidText = "寒冷、潮湿、阴雨、长时间空调",
                clothesText = "今日若气温偏低或有风，建议增加外套或羽绒服，内搭保暖衣物，避免腰腹受凉。",
                clothesBadge = "再加保暖",
                preventText = "湿冷天气注意腰腹、脚踝和颈背保暖，雨天外出避免久站受寒。",
                preventBadge = "重点关注",
                drinkText = "建议饮用温水，少喝冰饮，可搭配姜枣类温和饮品。",
                drinkBadge = "温饮1500ml",
                sleepText = "晚间避免受凉，睡前热水泡脚，保证充足睡眠。",
                sleepBadge = "宜早卧晚起",
                environmentText = "温暖、干燥、日照充足的环境更适宜，居住环境避免长期阴冷潮湿。",
                climateText = "寒冷、潮湿、风大天气需加强保暖，避免久坐不动和冒雨受寒。",
                seasonText = "春季助阳，夏季不过度贪凉，秋季护背腹，冬季减少户外久留。",
                scheduleText = "06:30 温水；07:30 热早餐；12:30 午休；18:00 温和散步；21:30 泡脚后入睡。",
                weatherFocus = "防寒护阳"
            )

            "阴虚质" -> ConstitutionAdvice(
                shortText = "阴液不足，以口燥咽干、手足心热为主",
                descText = "你更容易口干咽燥、皮肤干、睡眠浅，燥热天气下不适感更明显。日常宜养阴润燥。",
                fitText = "湿度适中、微凉舒适、空气洁净",
                avoidText = "高温暴晒、干燥大风、熬夜辛辣",
                clothesText = "高温或日晒时选择透气浅色衣物，注意遮阳，减少午后长时间户外停留。",
                clothesBadge = "防晒润燥",
                preventText = "今日关注紫外线和空气干燥，外出做好防晒，室内保持适度湿润。",
                preventBadge = "润燥防晒",
                drinkText = "建议分次补水，可选择温润饮品，少喝浓茶咖啡和辛辣刺激饮品。",
                drinkBadge = "润饮1800ml",
                sleepText = "避免熬夜，睡前减少屏幕刺激，保持卧室不干燥。",
                sleepBadge = "早睡养阴",
                environmentText = "适宜湿度适中的环境，室内可保持通风与适度加湿。",
                climateText = "干热、暴晒、大风天气易加重口干和皮肤干燥，应减少暴露。",
                seasonText = "春季防风燥，夏季避暑养阴，秋季重点润燥，冬季早睡藏养。",
                scheduleText = "06:30 温水润喉；07:30 清淡早餐；12:30 午休；18:00 轻运动；22:00 前入睡。",
                weatherFocus = "润燥护阴"
            )

            "痰湿质" -> ConstitutionAdvice(
                shortText = "痰湿凝聚，以身体沉重、痰多、腹部松软为主",
                descText = "你更容易感觉身体发沉、困倦、痰多或腹胀。湿度高、久坐和饮食油腻时会更明显。",
                fitText = "干爽通风、日照充足、适度运动环境",
                avoidText = "潮湿闷热、久坐少动、甜腻油重饮食",
                clothesText = "湿闷天气建议选择透气速干衣物，减少厚重不透气搭配。",
                clothesBadge = "清爽透气",
                preventText = "今日重点关注湿度，保持通风，避免久坐，每小时轻微活动。",
                preventBadge = "化湿醒脾",
                drinkText = "少量多次温水，少喝含糖饮料，饭后避免立刻久坐。",
                drinkBadge = "温水1400ml",
                sleepText = "保持规律作息，避免睡前宵夜，晚间适当散步。",
                sleepBadge = "规律作息",
                environmentText = "适宜干爽、通风、阳光充足的居住环境。",
                climateText = "梅雨、回南天、闷热潮湿天气会加重困重感，注意除湿。",
                seasonText = "春季防湿，夏季清暑化湿，秋季运动健脾，冬季避免过度进补。",
                scheduleText = "06:30 温水；07:30 清淡早餐；12:30 午休；18:00 快走；21:30 放松入睡。",
                weatherFocus = "祛湿通风"
            )

            "湿热质" -> ConstitutionAdvice(
                shortText = "湿热内蕴，以出油长痘、口苦黏腻为主",
                descText = "你更容易出现面部出油、口苦口黏、大便黏滞等表现。闷热潮湿天气下需要清爽控油。",
                fitText = "凉爽通风、湿度适中、饮食清淡",
                avoidText = "高温闷湿、油腻辛辣、熬夜饮酒",
                clothesText = "闷热天气选择宽松透气衣物，减少厚重和不吸汗材质。",
                clothesBadge = "清爽降温",
                preventText = "今日关注湿热和紫外线，皮肤出油明显时注意清洁和防晒。",
                preventBadge = "清热祛湿",
                drinkText = "建议温水或淡茶分次饮用，少喝甜饮和酒精饮品。",
                drinkBadge = "清饮1600ml",
                sleepText = "避免熬夜，睡前减少油腻辛辣，保持室内通风。",
                sleepBadge = "清爽作息",
                environmentText = "适宜凉爽通风、湿度适中的环境，保持皮肤清洁。",
                climateText = "高温、潮湿、空气不流通容易加重闷热和黏腻感。",
                seasonText = "春季清淡，夏季防暑化湿，秋季润燥不过补，冬季少食辛辣。",
                scheduleText = "06:30 温水；07:30 清淡早餐；12:30 午休；18:00 微汗运动；22:00 入睡。",
                weatherFocus = "清热祛湿"
            )

            "血瘀质" -> ConstitutionAdvice(
                shortText = "血行不畅，以面色暗沉、色斑、固定刺痛为主",
                descText = "你更容易面色晦暗、唇色偏暗或局部刺痛。久坐、寒冷和压力大时需要促进循环。",
                fitText = "温暖舒展、适度日照、规律运动",
                avoidText = "寒冷受凉、久坐不动、情绪压抑",
                clothesText = "低温或风大时加强颈肩、腰腹和四肢保暖，避免局部受寒。",
                clothesBadge = "保暖通络",
                preventText = "今日关注体感温度和风力，避免久坐，适当活动肩颈和下肢。",
                preventBadge = "活血防寒",
                drinkText = "温水为主，避免冰饮，运动后及时补水。",
                drinkBadge = "温水1500ml",
                sleepText = "避免熬夜和久坐，睡前可做拉伸放松。",
                sleepBadge = "舒展入睡",
                environmentText = "适宜温暖、光照适度、活动空间充足的环境。",
                climateText = "寒冷、大风、长时间空调会影响循环，应注意保暖。",
                seasonText = "春季舒展，夏季适度出汗，秋季防燥，冬季防寒活络。",
                scheduleText = "06:30 温水；07:30 早餐；12:30 午休；18:00 拉伸散步；21:30 热敷放松。",
                weatherFocus = "促进循环"
            )

            "气郁质" -> ConstitutionAdvice(
                shortText = "气机郁滞，以情绪低落、胸闷叹息为主",
                descText = "你更容易多想、焦虑、胸闷叹气。阴雨低压或压力大时，情绪和睡眠更易受影响。",
                fitText = "晴朗开阔、光照充足、空气流通",
                avoidText = "长期阴雨、密闭环境、持续压力",
                clothesText = "天气阴沉时选择舒适轻便衣物，安排短时户外透气。",
                clothesBadge = "舒缓轻便",
                preventText = "今日关注气压和光照，安排放松活动，避免长时间闷在室内。",
                preventBadge = "疏肝解郁",
                drinkText = "少量多次温水，可搭配清香温和饮品，避免过量咖啡。",
                drinkBadge = "舒缓饮水",
                sleepText = "睡前做呼吸放松，减少情绪刺激和深夜信息摄入。",
                sleepBadge = "放松入睡",
                environmentText = "适宜明亮、开阔、通风的环境，增加自然光暴露。",
                climateText = "连阴雨、低压闷热、密闭嘈杂环境容易加重烦闷感。",
                seasonText = "春季舒展情志，夏季防烦躁，秋季防郁燥，冬季保持社交活动。",
                scheduleText = "06:30 拉伸；07:30 早餐；12:30 短休；18:00 户外散步；21:30 呼吸放松。",
                weatherFocus = "舒缓情绪"
            )

            "特禀质" -> ConstitutionAdvice(
                shortText = "禀赋特殊，以过敏敏感、易受外界刺激为主",
                descText = "你更容易受花粉、尘螨、温差或护肤品刺激。换季和空气质量波动时需提前防护。",
                fitText = "空气洁净、温差稳定、低刺激环境",
                avoidText = "花粉高峰、尘螨、温差骤变、强刺激气味",
                clothesText = "换季外出建议轻薄防风外套，必要时佩戴口罩，避免皮肤直接受刺激。",
                clothesBadge = "防敏防风",
                preventText = "今日关注空气质量、花粉和温差，外出减少刺激源接触。",
                preventBadge = "过敏防护",
                drinkText = "建议温水为主，避免不熟悉饮品和易诱发不适的食物。",
                drinkBadge = "温水1500ml",
                sleepText = "保持卧室清洁，定期更换床品，睡前避免香氛刺激。",
                sleepBadge = "洁净睡眠",
                environmentText = "适宜空气洁净、温湿度稳定、低粉尘的环境。",
                climateText = "换季、花粉、雾霾、温差骤变容易触发不适，应提前预防。",
                seasonText = "春季防花粉，夏季防汗液刺激，秋季防燥敏，冬季防冷空气。",
                scheduleText = "06:30 查看空气；07:30 早餐；12:30 短休；18:00 避开刺激源；21:30 清洁放松。",
                weatherFocus = "防敏防护"
            )

            else -> ConstitutionAdvice(
                shortText = "阴阳气血调和，以体态适中、精力充沛为主",
                descText = "你整体适应力较好，日常保持规律作息、均衡饮食和适量运动即可。",
                fitText = "四季适应、温和晴朗、湿度适中",
                avoidText = "极端冷热、长期熬夜、暴饮暴食",
                clothesText = "根据气温正常增减衣物，保持舒适透气。",
                clothesBadge = "正常穿搭",
                preventText = "今日按常规天气防护即可，注意睡眠和适量运动。",
                preventBadge = "规律养护",
                drinkText = "建议日常饮水约1500ml，运动或高温时适当增加。",
                drinkBadge = "1500ml",
                sleepText = "保持规律作息，避免连续熬夜。",
                sleepBadge = "规律睡眠",
                environmentText = "适宜温度、湿度和光照均衡的生活环境。",
                climateText = "极端天气下仍需防寒、防暑、防晒和补水。",
                seasonText = "春生、夏长、秋收、冬藏，顺应季节调整运动和饮食。",
                scheduleText = "06:30 起床；07:30 早餐；12:30 午休；18:00 运动；21:30 睡前放松。",
                weatherFocus = "维持平衡"
            )
        }
    }
}
