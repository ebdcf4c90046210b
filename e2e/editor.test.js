// The stand-alone editor (index.html), BPMN 2.0 jobs: new diagram, drawing from the palette, move, resize,
// select, rename, undo and redo, copy, paste and delete, views, validation and the example definitions.
const { test, before, after } = require('node:test');
const assert = require('node:assert');
const { open, menu, alertText, drawingZone, drag, drop, flow } = require('./browser');

let browser, page, zone;
const errors = [];

async function button(text) {
  await page.locator('.x-toolbar .x-btn', { hasText: text }).click();
}

const node = text => page.locator('.zindexFront', { has: page.locator('.bpmn-label', { hasText: new RegExp('^' + text + '$') }) });
const property = name => page.locator('.wd-south tr', { has: page.locator('td', { hasText: new RegExp('^' + name + '$') }) }).locator('input, select');

before(async () => {
  ({ browser, page } = await open('/'));
  // gwt-log reports the client's uncaught exceptions on the console
  page.on('console', message => /Uncaught/.test(message.text()) && errors.push(message.text()));
  await page.setViewportSize({ width: 1400, height: 1000 });
});

after(async () => {
  await browser.close();
});

test('new BPMN 2.0 diagram opens an empty tab with the definitions properties', async () => {
  await menu(page, 'BPMN 2.0', 'New BPMN 2.0 diagram');
  await page.locator('.x-tab-strip-text', { hasText: /^webdesigner-uid/ }).waitFor();
  await page.locator('.wd-south', { hasText: 'Definitions Details' }).waitFor();
  zone = await drawingZone(page);
});

test('validation lists the errors of an invalid diagram', async () => {
  await menu(page, 'BPMN 2.0', 'Validate');
  assert.match(await alertText(page), /BPMN definitions should at least contain one Pool/);
});

test('draw pools, lanes, tasks, events, a gateway, sequence and message flows: the diagram is valid', async () => {
  await drop(page, 'Pool', 20, 20);
  await drop(page, 'Lane', 35, 60);
  await drop(page, 'Lane', 35, 60);
  await drop(page, 'Pool', 20, 360);
  await drop(page, 'Lane', 35, 400);
  assert.strictEqual(await page.locator('.bpmn-pool').count(), 2);
  assert.strictEqual(await page.locator('.bpmn-lane').count(), 3);

  await drop(page, 'Start Top Level None', 70, 60);
  await drop(page, 'Task', 150, 50);
  await drop(page, 'Exclusive Gateway', 300, 60);
  await drop(page, 'End None', 420, 210);
  await drop(page, 'Start Top Level None', 70, 400);
  await drop(page, 'Task', 150, 390);
  await drop(page, 'End None', 420, 400);

  // the message flow goes from a send task to a receive task
  await page.mouse.click(zone.x + 200, zone.y + 95);
  await property('Marker').selectOption('Send task');
  await page.mouse.click(zone.x + 200, zone.y + 435);
  await property('Marker').selectOption('Receive task');

  await flow(page, 'Sequence Flow', 88, 78, 200, 80);
  await flow(page, 'Sequence Flow', 200, 80, 320, 80);
  await flow(page, 'Sequence Flow', 320, 80, 438, 228);
  await flow(page, 'Sequence Flow', 88, 418, 200, 420);
  await flow(page, 'Sequence Flow', 200, 420, 438, 418);
  await flow(page, 'Message Flow', 200, 80, 200, 420);
  await menu(page, 'BPMN 2.0', 'Validate');
  assert.strictEqual(await alertText(page), 'The diagram is valid.');
});

test('select, move and resize a task', async () => {
  const task = node('Task\\d+').first();
  const before = await task.boundingBox();
  await page.mouse.click(before.x + 50, before.y + 45);
  assert.strictEqual(await property('Name').inputValue(), await task.locator('.bpmn-label').textContent());

  await drag(page, before.x - zone.x + 50, before.y - zone.y + 45, before.x - zone.x + 80, before.y - zone.y + 45);
  assert.strictEqual((await task.boundingBox()).x, before.x + 30);

  const moved = await task.boundingBox();
  const handle = await task.locator('.ui-resizable-se').boundingBox();
  await drag(page, handle.x - zone.x + 3, handle.y - zone.y + 3, handle.x - zone.x + 43, handle.y - zone.y + 3);
  assert.strictEqual((await task.boundingBox()).width, moved.width + 40);
});

test('rename a task in the property panel, its label follows', async () => {
  await property('Name').fill('Check order');
  await property('Name').press('Enter');
  await node('Check order').waitFor();
});

test('undo and redo; undoing a delete gives back the element with its model', async () => {
  await button('Undo');
  await node('Task\\d+').first().waitFor();
  assert.strictEqual(await node('Check order').count(), 0);
  await button('Redo');
  await node('Check order').waitFor();

  const task = await node('Check order').boundingBox();
  await page.mouse.click(task.x + 50, task.y + 45);
  await button('Delete');
  assert.strictEqual(await node('Check order').count(), 0);
  await button('Undo');
  await node('Check order').waitFor();
  // the property panel shows the model again once the task is selected anew
  await page.mouse.click(zone.x + 900, zone.y + 600);
  await page.mouse.click(task.x + 50, task.y + 45);
  assert.strictEqual(await property('Name').inputValue(), 'Check order');

  // a rename of the task given back is one step, and a new step drops the undone ones
  await property('Name').fill('Ship goods');
  await property('Name').press('Enter');
  await node('Ship goods').waitFor();
  await button('Undo');
  await node('Check order').waitFor();
  await button('Undo');
  assert.strictEqual(await node('Check order').count(), 0);
  await property('Name').fill('Pack');
  await property('Name').press('Enter');
  await button('Redo');
  assert.strictEqual(await node('Pack').count(), 1);
});

test('copy, paste and delete', async () => {
  const tasks = page.locator('.zindexFront', { has: page.locator('.bpmn-task-marker') });
  assert.strictEqual(await tasks.count(), 2);
  await button('Copy');
  await button('Paste');
  assert.strictEqual(await tasks.count(), 3);
  // the pasted task keeps the copied name, on its shape and, after undo and redo, in its model
  assert.strictEqual(await node('Pack').count(), 2);
  await button('Undo');
  assert.strictEqual(await tasks.count(), 2);
  await button('Redo');
  assert.strictEqual(await tasks.count(), 3);
  const pasted = tasks.nth(2);
  const box = await pasted.boundingBox();
  await page.mouse.click(box.x + 50, box.y + 45);
  assert.strictEqual(await property('Name').inputValue(), 'Pack');
  await button('Delete');
  assert.strictEqual(await tasks.count(), 2);
  await button('Undo');
  assert.strictEqual(await tasks.count(), 3);
  await button('Redo');
  assert.strictEqual(await tasks.count(), 2);
  assert.deepStrictEqual(errors, []);
});

test('the View menu switches between the views', async () => {
  await page.locator('.gwt-MenuBar-horizontal > table > tbody > tr > td', { hasText: /^View$/ }).click();
  assert.deepStrictEqual(await page.locator('.gwt-MenuBarPopup .gwt-MenuItem').allTextContents(), ['BPMN Process', 'All view']);
  await page.locator('.gwt-MenuBarPopup .gwt-MenuItem', { hasText: 'All view' }).click();
  await page.locator('.wd-palette').waitFor();
  await menu(page, 'View', 'BPMN Process');
  await page.locator('.wd-palette').waitFor();
});

test('open the example definitions: the example process, which is valid', async () => {
  await menu(page, 'BPMN 2.0', 'Open example definitions');
  const window = page.locator('.x-window', { hasText: 'Available Definitions' });
  await window.locator('tr', { hasText: 'exampleDefinitions' }).locator('input[type=checkbox]').check();
  await window.getByRole('button', { name: 'Get Selected' }).click();
  await page.locator('.x-tab-strip-text', { hasText: 'exampleDefinitions' }).waitFor();
  for (const name of ['Shop', 'Clerk', 'Warehouse', 'Order received', 'Check order', 'Order valid?', 'Ship order', 'Order shipped']) {
    await page.locator('.bpmn-label:visible', { hasText: name }).first().waitFor();
  }
  await menu(page, 'BPMN 2.0', 'Validate');
  assert.strictEqual(await alertText(page), 'The diagram is valid.');
});
