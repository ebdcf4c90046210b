// The collaborative editor (collaboration.html): two browser contexts join one collaboration; what
// one draws the other sees, and the master's lock masks the other's panel until unlocked.
const test = require('node:test');
const assert = require('node:assert');
const { open, BASE_URL, menu, drop } = require('./browser');

// Connects a user in the lobby of the page.
async function connect(page, user) {
  page.on('dialog', dialog => dialog.accept());
  await page.setViewportSize({ width: 1400, height: 1000 });
  await page.locator('input[type=text]').fill(user);
  await page.getByRole('button', { name: 'Connect' }).click();
  await page.getByText('Connected as ' + user).waitFor();
}

// Closes the alert showing that text.
async function alertShown(page, text) {
  const box = page.locator('.x-msg-box', { hasText: text });
  await box.getByRole('button', { name: 'OK' }).click();
}

test('collaboration: a diagram drawn by one is seen by the other; the master locks and unlocks', async () => {
  const { browser, page: alice } = await open('/collaboration.html');
  const bob = await (await browser.newContext()).newPage();
  try {
    const name = 'review' + Date.now();
    await connect(alice, 'alice');
    await alice.locator('input[type=text]').fill(name);
    // bob's join is announced only to editors already listening: wait until alice has joined
    const joined = alice.waitForResponse(r => r.url().endsWith('/deltaService')
      && (r.request().postData() || '').includes('joinCollaboration'));
    await alice.getByRole('button', { name: 'Create' }).click();
    await joined;

    await bob.goto(BASE_URL + '/collaboration.html');
    await connect(bob, 'bob');
    await bob.locator('select').selectOption(name);
    await bob.getByRole('button', { name: 'Join' }).click();
    await alertShown(alice, 'bob joined.\nThe master is alice');

    await menu(alice, 'BPMN 2.0', 'New BPMN 2.0 diagram');
    const tab = await alice.locator('.x-tab-strip-text').textContent();
    await bob.locator('.x-tab-strip-text', { hasText: tab }).waitFor();
    await drop(alice, 'Pool', 20, 20);
    await drop(alice, 'Lane', 35, 60);
    await drop(alice, 'Task', 150, 50);
    await bob.locator('.bpmn-pool').waitFor();
    await bob.locator('.bpmn-lane').waitFor();
    const task = await alice.locator('.bpmn-label', { hasText: /^Task\d+$/ }).textContent();
    await bob.locator('.bpmn-label', { hasText: task }).waitFor();

    await menu(alice, 'Collaboration', 'Lock');
    await alertShown(alice, 'J\'ai bloqué tout le monde');
    await alertShown(bob, 'Je suis bloqué !!');
    assert.strictEqual(await bob.locator('.ext-el-mask').count(), 1);
    await menu(alice, 'Collaboration', 'Unlock');
    await alertShown(alice, 'J\'ai débloqué tout le monde');
    await alertShown(bob, 'Je suis débloqué !!');
    assert.strictEqual(await bob.locator('.ext-el-mask').count(), 0);
  } finally {
    // leaving the page leaves the collaboration and disconnects the user
    for (const page of [alice, bob]) {
      await Promise.all([page.waitForEvent('close'), page.close({ runBeforeUnload: true })]);
    }
    await browser.close();
  }
});
