// The stand-alone editor (index.html), CPat jobs: new CPat, load a CPat from the list, validate it, simulate one.
const { test, before, after } = require('node:test');
const assert = require('node:assert');
const { open, menu, alertText, drop, flow } = require('./browser');

let browser, page;

before(async () => {
  ({ browser, page } = await open('/'));
});

after(async () => {
  await browser.close();
});

test('new CPat opens an empty tab with the CPat properties', async () => {
  await menu(page, 'CPat', 'New CPat');
  await page.locator('.x-tab-strip-text', { hasText: 'New CPat' }).waitFor();
  await page.locator('.wd-south', { hasText: 'Collaboration Pattern Details' }).waitFor();
});

test('validating an empty CPat tells what is missing', async () => {
  await menu(page, 'CPat', 'Validate CPat');
  assert.strictEqual(await alertText(page), 'CPat should at least contain one Pool');
});

test('a CPat drawn from the palette is read whole: its events count in Validate CPat', async () => {
  await drop(page, 'Pool', 20, 20);
  await drop(page, 'Lane', 35, 60);
  await drop(page, 'Start Top Level Message', 70, 60);
  await drop(page, 'Task', 150, 50);
  await drop(page, 'End None', 420, 60);
  await flow(page, 'Sequence Flow', 88, 78, 200, 80);
  await flow(page, 'Sequence Flow', 200, 80, 438, 78);
  await menu(page, 'CPat', 'Validate CPat');
  assert.strictEqual(await alertText(page), 'The CPat is valid.');
});

test('the Properties editor of an event saves nothing of what was cancelled', async () => {
  await page.locator('.zindexFront:visible').nth(2).click();
  const field = page.locator('.wd-south tr', { has: page.locator('td', { hasText: /^Properties$/ }) }).locator('input');
  const editor = page.locator('.x-window', { hasText: 'Properties editor' });
  await field.focus();
  await editor.getByRole('button', { name: 'Add an attribute' }).click();
  await editor.locator('.x-grid-row input').fill('Dropped');
  await editor.locator('.x-grid-row input').press('Tab');
  await editor.locator('.x-grid-row td').nth(1).click();
  await editor.locator('.x-grid-row select').selectOption('string');
  await editor.getByRole('button', { name: 'Cancel' }).click();
  await field.blur();
  await field.focus();
  await editor.getByRole('button', { name: 'Ok' }).click();
  assert.strictEqual(await field.inputValue(), '[]');
});

test('load a CPat from the list, it is valid', async () => {
  await menu(page, 'CPat', 'Load CPat');
  const window = page.locator('.x-window', { hasText: 'Available Collaboration Patterns' });
  await window.locator('tr', { hasText: 'StartWithMessageEvent' }).locator('input[type=checkbox]').check();
  await window.getByRole('button', { name: 'Get Selected' }).click();
  await page.locator('.x-tab-strip-text', { hasText: 'StartWithMessageEvent' }).waitFor();
  for (const name of ['poolOne', 'M1', 'T1', 'EG', 'T2', 'T3', 'EE']) {
    await page.locator('.bpmn-label:visible', { hasText: new RegExp('^' + name + '$') }).waitFor();
  }
  await menu(page, 'CPat', 'Validate CPat');
  assert.strictEqual(await alertText(page), 'The CPat is valid.');
});

test('simulate a CPat: the wizard, a run with a gateway choice, the results', async () => {
  await menu(page, 'CPat', 'Simulate CPat');
  const wizard = page.locator('.x-window', { hasText: 'Collaboration Pattern Simulation' });
  await wizard.locator('.x-tree-node-text', { hasText: 'VO member selects to' }).click();
  await wizard.getByRole('button', { name: 'Next' }).click();
  await wizard.locator('.x-tree-node-text', { hasText: 'Knowledge Sharing' }).click();
  await wizard.getByRole('button', { name: 'Next' }).click();
  await wizard.getByRole('button', { name: 'Simulate' }).click();
  await page.locator('.x-tab-strip-text', { hasText: 'Knowledge Sharing' }).waitFor();

  // the engine stops at each exclusive gateway until a way is chosen
  const result = page.locator('.x-window', { hasText: 'Simulation Result' });
  const choice = page.locator('select.juiComboSelect');
  const chosen = [];
  while (!(await result.isVisible())) {
    await choice.or(result).first().waitFor({ timeout: 20000 });
    if (await choice.isVisible()) {
      const option = choice.locator('option').nth(1);
      chosen.push((await option.textContent()).replace(/\s+/g, ' '));
      await choice.selectOption(await option.getAttribute('value'));
    }
  }
  assert.ok(chosen.length > 0);
  assert.ok(await page.locator('.hasBeenExecuted').count() > 0);
  for (const tab of ['Activities', 'Messages', 'Gateways']) {
    await result.locator('.x-tab-strip-text', { hasText: tab }).waitFor();
  }
  await result.locator('td', { hasText: chosen[0] }).first().waitFor();
  // the gateways are grouped by their collaboration pattern
  await result.locator('.x-tab-strip-text', { hasText: 'Gateways' }).click();
  const gateways = result.locator('table.x-grid', { has: page.locator('td', { hasText: chosen[0] }) });
  await gateways.locator('.x-grid-group-hd', { hasText: /^Knowledge Sharing/ }).waitFor();
});
